/*
 * Binds introduction articles to item_product_introduce rows for a ListView. setList swaps in the
 * caller's list, setAllList appends a later page to that same list, and getView fills a ViewHolder
 * kept as each row's tag. Both setters notify the view, even when given null.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ProductIntroduceRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Introduction article rows of one product series, showing title, hit count, comment count and
 * publish time (the same row as ProductApplyAdapter, for ProductIntroduceRes items).
 */
public class ProductIntroduceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, so the list can be null until
     * setList receives a non-null one; getCount and getItem guard that case.
     */
    private List<ProductIntroduceRes.DataBean.ListBean> list = new ArrayList<>();

    public ProductIntroduceAdapter(Context mContext, List<ProductIntroduceRes.DataBean.ListBean> mDatas) {
        this.mContext = mContext;
        this.list = mDatas;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show after the next notify.
     */
    public void setList(List<ProductIntroduceRes.DataBean.ListBean> mDatas){
        if(mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so a non-null list must already be set, and the list the caller passed in
     * earlier grows too.
     */
    public void setAllList(List<ProductIntroduceRes.DataBean.ListBean> mDatas){
        if(mDatas != null){
            list.addAll(mDatas);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once; recycled rows reuse the holder and skip the four findViewById
        // lookups.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_introduce, null);
            holder.title = (TextView) convertView.findViewById(R.id.introduce_item_title);
            holder.popularity = (TextView) convertView.findViewById(R.id.introduce_item_popularity);
            holder.mouth = (TextView) convertView.findViewById(R.id.introduce_item_mouth);
            holder.time = (TextView) convertView.findViewById(R.id.introduce_item_time);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(list.get(position).getTitle());
        // Both counters are shown after fixed Chinese label prefixes, as in ProductApplyAdapter.
        holder.popularity.setText("人气: " + list.get(position).getHit());
        holder.mouth.setText("口碑: " + list.get(position).getCommentsCount());
        holder.time.setText(list.get(position).getPublishTime());
        return convertView;
    }

    class ViewHolder {
        private TextView title, popularity, mouth, time;
    }
}
