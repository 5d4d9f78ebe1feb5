/*
 * Feeds a ListView with ReplyResult rows: title, last reply time, hit count, reply count and a
 * new-reply badge. Each inflated row keeps its five TextViews in a ViewHolder stored as the view's
 * tag, and recycled rows reuse it. All methods read the one list reference set by the constructor
 * or setList. setAllList grows that same list, so the list object the caller passed in grows too.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ReplyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the "replies to me" thread rows, the same row as ZhuTieAdapter. setList swaps the
 * list reference, and setAllList appends to the current list in place.
 */
public class ReplyAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount and
     * getItem then report no rows.
     */
    private List<ReplyResult> list = new ArrayList<>();

    public ReplyAdapter(Context context, List<ReplyResult> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<ReplyResult> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<ReplyResult> mDatas) {
        if (mDatas != null){
            // A page of 10 added to 20 shown rows gives 30, appended after the existing rows.
            this.list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // With a null parent, the layout_* attributes of the row layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reply, null);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.reply_item_title);
            mViewHolder.reply = (TextView) convertView.findViewById(R.id.reply_item_new);
            mViewHolder.time = (TextView) convertView.findViewById(R.id.reply_item_time);
            mViewHolder.liulan = (TextView) convertView.findViewById(R.id.reply_item_liulan);
            mViewHolder.huifu = (TextView) convertView.findViewById(R.id.reply_item_huifu);
            convertView.setTag(mViewHolder);
        } else {
            // The tag was set when this row was first inflated, so the holder's views belong to
            // this row.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        //为界面赋值
        mViewHolder.title.setText(list.get(position).getTitle());
        mViewHolder.time.setText(list.get(position).getLastReplyTime());
        // The empty-string prefix turns the int into text; setText(int) would read it as a string
        // resource id.
        mViewHolder.liulan.setText("" + list.get(position).getHitCount());
        mViewHolder.huifu.setText("" + list.get(position).getReplyCount());
        int new_count = list.get(position).getNewCount();
        // Zero new replies hides the badge (ReplyFragment sets it to 0 when a row is opened);
        // otherwise 3 shows "3新回复". Visibility is set both ways because rows are recycled.
        if (new_count == 0){
            mViewHolder.reply.setVisibility(View.GONE);
        }else {
            mViewHolder.reply.setText(new_count + "新回复");
            mViewHolder.reply.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {

        private TextView title;
        private TextView reply;
        private TextView time;
        private TextView liulan;
        private TextView huifu;
    }
}
