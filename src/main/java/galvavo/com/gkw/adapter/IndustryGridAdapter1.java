/*
 * Shows industry names as grid cells and marks each cell as selected or not from the item's
 * isSelect flag. Items arrive only through setList, because the constructor takes just a context.
 * A separate isClickItem flag is stored for callers through its getter and setter.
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
import galvavo.com.gkw.model.IndustryRes;

import java.util.ArrayList;
import java.util.List;

public class IndustryGridAdapter1 extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setList is called. setList ignores null and keeps the
     * current list.
     */
    public List<IndustryRes> iList =new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to false until setClickItem is called.
     */
    private boolean isClickItem=false;
    public IndustryGridAdapter1(Context context) {
        mContext = context;
    }


    public void setList(List<IndustryRes> mDatas) {
        if(mDatas!=null) iList = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return iList == null ? 0 : iList.size();
    }

    @Override
    public Object getItem(int i) {
        return iList == null ? null : iList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.acreen_all_item2, null);
            holder.name = convertView.findViewById(R.id.all_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(iList.get(position).getName());
        // Both branches set the background, so a recycled cell never keeps the selected drawable
        // from another item.
        if(iList.get(position).isSelect()){
            holder.name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.screen_all_item));
        } else{
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.ash8));
        }
        return convertView;
    }

    class ViewHolder{
        private TextView name;
    }

    /**
     * Only stores the flag, and nothing in this adapter's binding reads it.
     */
    public void setClickItem(boolean clickItem) {
        isClickItem = clickItem;
    }

    public boolean isClickItem() {
        return isClickItem;
    }
}
