/*
 * Feeds a ListView with one row per product series, each showing a picture, name, hit count,
 * related-information count and time. Callers replace the backing list with setList or append
 * another page with setAllList, and both then call notifyDataSetChanged so the list asks getCount
 * and getView again. getView inflates a row only when no recycled view is passed in. It caches the
 * row's child views in a ViewHolder stored as the row's tag, so recycled rows skip the
 * findViewById lookups.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.SerieslistModelRes;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.ArrayList;
import java.util.List;

public class SerieslistAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * The constructor's argument replaces this empty list, so the adapter shares the caller's list
     * object, and setAllList adds to that same object.
     */
    private List<SerieslistModelRes.DataBean.ProductsListBean> list = new ArrayList<>();

    public SerieslistAdapter(Context context, List<SerieslistModelRes.DataBean.ProductsListBean> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<SerieslistModelRes.DataBean.ProductsListBean> mDatas) {
        // A null argument keeps the current rows but still triggers a refresh.
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<SerieslistModelRes.DataBean.ProductsListBean> mDatas) {
        if (mDatas != null){
            // Appends rather than replaces, so earlier pages stay on screen and new items follow
            // them.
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
        // Row ids are plain positions, so an item's id changes if rows are inserted ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_series_list_item, null);
            mViewHolder.image = (ImageView) convertView.findViewById(R.id.series_image);
            mViewHolder.name = (TextView) convertView.findViewById(R.id.series_name);
            mViewHolder.click_count = (TextView) convertView.findViewById(R.id.series_click_count);
            mViewHolder.information = (TextView) convertView.findViewById(R.id.relevant_information);
            mViewHolder.series_time = (TextView) convertView.findViewById(R.id.series_time);
            convertView.setTag(mViewHolder);
        } else {
            // A recycled row already carries the holder that was set as its tag when it was first
            // inflated.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        //为界面赋值
        String picUrl = list.get(position).getPicurl();
        // Null and empty URLs both take the logo branch.
        if (picUrl != null && !"".equals(picUrl)){
            GlideIUtil.loadImage(mContext, picUrl, mViewHolder.image, R.drawable.icon_gzm_logo);
        } else {
            // Clearing Glide on the reused ImageView cancels any load still pending for the row's
            // previous item, so that load cannot later overwrite the logo.
            Glide.clear(mViewHolder.image);
            mViewHolder.image.setImageResource(R.drawable.icon_gzm_logo);
        }
        mViewHolder.name.setText(list.get(position).getProductsName());
        mViewHolder.click_count.setText("点击:"+list.get(position).getHits());
        mViewHolder.information.setText("相关资讯:"+list.get(position).getInformationCount()+"条");
        // The time is wrapped in square brackets, e.g. a value T shows as "[T]".
        mViewHolder.series_time.setText("["+list.get(position).getUTime()+"]");
        return convertView;
    }
     class ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView click_count;
        private TextView information;
        private TextView series_time;

    }
}
