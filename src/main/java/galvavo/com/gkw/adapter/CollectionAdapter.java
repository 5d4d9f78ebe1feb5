package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.CollectionDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the user's collections, with a check box per row that shows only in edit mode.
 * Selection state lives in static fields, as in WaitPriceFragmentAdapter, so it is shared by every
 * instance; ActMyCollection clears hasSelected when it is destroyed.
 */
public class CollectionAdapter extends BaseAdapter {

    private Context mContext;
    private List<CollectionDetails> list = new ArrayList<>();
    private boolean isVisible = false; // 是否显示check

    public static Map<Integer, Boolean> isSelected;  //用于存放所有item的选中状态
    public static List<Integer> hasSelected = new ArrayList<>(); //用于存放用户选中的收藏在listview中的位置

    public CollectionAdapter(Context context, List<CollectionDetails> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<CollectionDetails> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        // Selection is rebuilt from hasSelected whenever the rows are replaced, so every position
        // has a key before getView reads it.
        initSelected(list == null ? 0 : list.size());
        notifyDataSetChanged();
    }

    /**
     * Shows (true) or hides (false) the check boxes of every row.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection, null);
            mViewHolder.check_box = (CheckBox) convertView.findViewById(R.id.collection_item_check);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.collection_item_title);
            mViewHolder.time = (TextView) convertView.findViewById(R.id.collection_item_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        //为界面赋值
        mViewHolder.title.setText(list.get(position).getTitle());
        mViewHolder.time.setText(list.get(position).getCreateTime());
        // Visibility is set both ways because recycled rows keep their last state.
        mViewHolder.check_box.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        Boolean checked = isSelected == null ? null : isSelected.get(position);
        mViewHolder.check_box.setChecked(checked != null && checked);
        return convertView;
    }

    //初始化map集合的值，记录所有item的选中状态
    private void initSelected(int size) {
        if (isSelected == null){
            //第一次加载全部为未选中
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < size; i ++){
                isSelected.put(i, false);
            }
        }else {
            //map集合中取值与hasSelected比较，相等则为true
            for (int i = 0; i < size; i ++){
                isSelected.put(i, hasSelected.contains(i));
            }
        }
    }

    /**
     * Set as the row's tag; ActMyCollection reads check_box from it to toggle a row.
     */
    public class ViewHolder {
        public CheckBox check_box;
        public TextView title;
        public TextView time;
    }
}
