/*
 * Binds downloadable items to list rows with title, view count, summary and a cost label. Items
 * that are not paid, or are paid with a count of 0, show the free-charge string in yellow. Other
 * items show the required points in pink. setList replaces and setAllList appends the list, then
 * each refreshes, and rows are reused through a ViewHolder tag.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ZxDownload;

import java.util.ArrayList;
import java.util.List;

public class ZxDownloadAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZxDownload> list = new ArrayList<>();

    public ZxDownloadAdapter(Context context, List<ZxDownload> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<ZxDownload> mDatas) {
        // A null argument keeps the current items but still refreshes.
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<ZxDownload> mDatas) {
        if (mDatas != null){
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_download_item, null);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.down_title);
            mViewHolder.type = (TextView) convertView.findViewById(R.id.down_type);
            mViewHolder.browse_count = (TextView) convertView.findViewById(R.id.down_browse_count);
            mViewHolder.abstracts = (TextView) convertView.findViewById(R.id.down_abstract);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        //为界面赋值
        mViewHolder.title.setText(list.get(position).getTitle());
        // The empty string makes the hit count and the browse label join as text, e.g. 12 followed
        // by the R.string.browse text.
        mViewHolder.browse_count.setText(list.get(position).getHit() + ""+ mContext.getResources().getString(R.string.browse));
        mViewHolder.abstracts.setText(list.get(position).getSummary());
        if (list.get(position).isPay()){
            // A paid item whose count is 0 is labelled exactly like an unpaid one.
            if (list.get(position).getPayCount() == 0){
                mViewHolder.type.setText(mContext.getString(R.string.free_charge));
                // The colour is set on every branch because a recycled label otherwise keeps the
                // colour of the item it showed before.
                mViewHolder.type.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            }else {
                // The cast drops any fraction, e.g. a count of 5.0 prints as 5, and 5.9 also
                // prints as 5, between "需" and the R.string.integral text.
                mViewHolder.type.setText("需"+(int)list.get(position).getPayCount()+mContext.getString(R.string.integral));
                mViewHolder.type.setTextColor(ContextCompat.getColor(mContext, R.color.pink));
            }
        }else {
            mViewHolder.type.setText(mContext.getString(R.string.free_charge));
            mViewHolder.type.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
        }
        return convertView;
    }
    class ViewHolder {

        private TextView title;
        private TextView type;
        private TextView browse_count;
        private TextView abstracts;
    }
}
