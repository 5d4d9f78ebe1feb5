package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ZxApply;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for paper rows (application, installation, use and servicing tabs), showing title, hits,
 * summary and publish time.
 */
public class ApplyAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZxApply> list = new ArrayList<>();

    public ApplyAdapter(Context context, List<ZxApply> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<ZxApply> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list set before, so setList must have been given a list first.
     */
    public void setAllList(List<ZxApply> mDatas) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_apply, null);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.apply_title);
            mViewHolder.browse_count = (TextView) convertView.findViewById(R.id.apply_browse_count);
            mViewHolder.abstracts = (TextView) convertView.findViewById(R.id.apply_abstract);
            mViewHolder.time = (TextView) convertView.findViewById(R.id.apply_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        //为界面赋值
        mViewHolder.title.setText(list.get(position).getTitle());
        // Hits are joined with "" so setText receives a string, not a resource id. The fragments
        // write the updated hit count back into the item after a detail page is closed.
        mViewHolder.browse_count.setText(list.get(position).getHit() + "" + mContext.getResources().getString(R.string.browse));
        mViewHolder.abstracts.setText(list.get(position).getSummary());
        mViewHolder.time.setText(list.get(position).getPublishTime());
        return convertView;
    }

    class ViewHolder {

        private TextView title;
        private TextView browse_count;
        private TextView abstracts;
        private TextView time;
    }
}
