/*
 * Shows a grid of brand names whose selected entries are highlighted. Callers set the brands
 * through setList, or directly through the public bList field, and toggle each item's select flag
 * themselves. getView then draws a drawable background for selected brands and a plain ash8 color
 * for the rest. A separate isClickItem flag is only stored and returned for callers; it does not
 * affect rendering.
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
import galvavo.com.gkw.model.BrandRes;

import java.util.List;

public class ScreenAllGridAdapter3 extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setList is given a non-null list; getCount treats null as zero rows.
     */
    public List<BrandRes> bList;
    private boolean isClickItem = false;
    public ScreenAllGridAdapter3(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * A null argument keeps the current list, but the grid still refreshes.
     */
    public void setList(List<BrandRes> mDatas){
        if (mDatas != null) {
            this.bList = mDatas;
        }
        notifyDataSetChanged();
    }
    public void setListAll(List<String> mDatas){
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return bList == null ? 0 : bList.size();
    }

    @Override
    public Object getItem(int position) {
        return bList == null ? null :bList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.acreen_all_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.all_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(bList.get(position).getName());
        boolean isSelection = bList.get(position).isSelect();
        // Both branches set the background, so a recycled cell never keeps the previous brand's
        // highlight.
        if (isSelection){
            holder.name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.screen_all_item));
        }else {
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.ash8));
        }
        return convertView;
    }

    /**
     * Caller-owned flag; getView never reads it.
     */
    public void setClickItem(boolean b){
        isClickItem = b;
    }

    public boolean isClickItem(){
        return isClickItem;
    }

    class ViewHolder {
        private TextView name;


    }
}
