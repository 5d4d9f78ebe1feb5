/*
 * Shows the user's comments as list rows, each with a title, the content after a label, and the
 * creation time. The class builds on BaseAdapters, which receives the same context and list. This
 * class also keeps its own references to both, so setAllList can append to the list and getView
 * can read rows from it.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseAdapters;
import galvavo.com.gkw.model.CommentDetails;

import java.util.List;

public class CommentAdapter extends BaseAdapters {

    private Context mContext;
    private List<CommentDetails> list;


    public CommentAdapter(Context context, List<CommentDetails> mDatas) {
        super(context,mDatas);
        this.mContext=context;
        this.list=mDatas;
    }
    /**
     * Appends into the list given to the constructor, which is the same object handed to the
     * superclass. A null argument only triggers the redraw.
     */
    public void setAllList(List<CommentDetails> mDatas) {
        if (mDatas != null) {
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_my_comment_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.comm_title);
            holder.details = (TextView) convertView.findViewById(R.id.comm_details);
            holder.comm_time = (TextView) convertView.findViewById(R.id.comm_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(list.get(position).getTitle());
        // The my_comment2 string is placed before the comment body as a label.
        holder.details.setText(mContext.getResources().getString(R.string.my_comment2) + list.get(position).getContent());
        holder.comm_time.setText(list.get(position).getCreateTime());
        return convertView;
    }

    class ViewHolder {
        private TextView title;
        private TextView details;
        private TextView comm_time;
    }

}
