/*
 * Lists product models with a checkbox, picture, model name and price per row, and keeps a checked
 * state for each position. setList and setAllList change the list, then rebuild the static
 * isSelected map through initSelected before refreshing, so getView can read a Boolean for each
 * position. isSelected and hasSelected are static, so all instances share them and they outlive
 * any one adapter. Positions recorded in hasSelected come back checked whenever the map is
 * rebuilt.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.GetModelInquiryRes;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitPriceFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetModelInquiryRes.DataBean.ProductModelListBean> list = new ArrayList<>();

    public List<Integer> idList = new ArrayList<>(); //用于存放全部的型号id的集合
    /**
     * Keys are list positions from 0 to size minus 1; initSelected creates the map on the first
     * setList or setAllList call in this class.
     */
    public static Map<Integer, Boolean> isSelected;  //用于存放所有item的选中状态
    /**
     * Holds positions, not model ids, so the values match the isSelected keys.
     */
    public static List<Integer> hasSelected = new ArrayList<>(); //用于存放用户选中的产品型号在listview中的位置

    public WaitPriceFragmentAdapter(Context context, List<GetModelInquiryRes.DataBean.ProductModelListBean> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<GetModelInquiryRes.DataBean.ProductModelListBean> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        // initSelected runs even when the argument is null, covering the list already held.
        initSelected(list.size());
        notifyDataSetChanged();
    }

    public void setAllList(List<GetModelInquiryRes.DataBean.ProductModelListBean> mDatas) {
        if (mDatas != null){
            this.list.addAll(mDatas);
        }
        // Rebuilds over the whole grown list, so rows added from a new page start unchecked unless
        // their position is in hasSelected.
        initSelected(list.size());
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_wait_price_item, null);
            mViewHolder.check_box = (CheckBox) convertView.findViewById(R.id.price_item_image1);
            mViewHolder.image2 = (ImageView) convertView.findViewById(R.id.price_item_image2);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.price_item_title);
            mViewHolder.jiage = (TextView) convertView.findViewById(R.id.price_item_jiage);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        //为界面赋值
        //加载商品图片
        String picUrl = list.get(position).getPic();
        if (picUrl != null && !"".equals(picUrl)){
            GlideIUtil.loadImage(mContext, picUrl, mViewHolder.image2, R.drawable.icon_gzm_logo);
        }else {
            // The drawable is cleared for rows without a picture so a recycled row does not keep
            // the previous model's image.
            mViewHolder.image2.setImageDrawable(null);
        }
        mViewHolder.title.setText(list.get(position).getModelName());
        double price = list.get(position).getPrice();
        // A price of exactly 0 shows the fixed placeholder text instead of 0.0.
        if (price == 0){
            mViewHolder.jiage.setText("暂无");
        }else {
            // Concatenation prints Java's double text, e.g. 12.5 or 100.0.
            mViewHolder.jiage.setText(""+price);
        }
        // The checked state comes from the map, not from the recycled CheckBox, so a reused row
        // does not carry over the previous item's tick.
        mViewHolder.check_box.setChecked(isSelected.get(position));
        return convertView;
    }
    //初始化map集合的值，记录所有item的选中状态
    private void initSelected(int size) {
        // On the first build there is no earlier selection to restore, so every position starts
        // false.
        if (isSelected == null){
            //第一次加载全部为未选中
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < size; i ++){
                isSelected.put(i, false);
            }
        }else {
            //map集合中取值与hasSelected比较，相等则为true
            for (int i = 0; i < size; i ++){
                // Each position is reset to false and set true only if it appears in hasSelected.
                // For example, with hasSelected [1, 3] and size 4 the map becomes {0: false, 1:
                // true, 2: false, 3: true}. Keys at or above size, left from a larger list, are
                // not touched.
                isSelected.put(i, false);
                int hsSize = hasSelected.size();
                // The scan is linear for each position, so a rebuild makes size ×
                // hasSelected.size() comparisons.
                for (int j = 0; j < hsSize; j++) {
                    if (i == hasSelected.get(j)){
                        isSelected.put(i, true);
                    }
                }
            }
        }
    }

    public class ViewHolder {
        public CheckBox check_box;
        public ImageView image12;
        public ImageView image2;
        public TextView title;
        public TextView jiage;
    }
}
