/*
 * Feeds a list of IndustryRes entries into a grid, one TextView per entry showing its name, with
 * the background chosen by each entry's own isSelect flag. setList replaces the whole list and
 * always asks the view to redraw. A separate boolean click flag is stored through its getter and
 * setter, and getView does not read it.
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

/**
 * 筛选所有
 */

public class IndustryGridAdapter2 extends BaseAdapter {

    /**
     * Public, so outside code can read or swap it directly. setList never stores null into it.
     */
    public List<IndustryRes> iList = new ArrayList<IndustryRes>();
    private Context mContext;
    /**
     * Read and written only through setClickItem and isClickItem.
     */
    private boolean isClickItem = false;//是否选择了item
    public IndustryGridAdapter2(Context context) {
        mContext = context;
    }

    public void setList(List<IndustryRes> list){
        // A null argument keeps the current list, but the view is still notified.
        if (list != null) {

            this.iList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return iList == null? 0: iList.size();
    }

    @Override
    public Object getItem(int position) {
        return iList == null? null: iList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.acreen_all_item2,null);
            holder.name = (TextView) convertView.findViewById(R.id.all_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(iList.get(position).getName());

        // The highlight comes from the item itself, so toggling isSelect and then notifying the
        // adapter is what changes it. Both branches set a background because a recycled row would
        // otherwise keep the previous row's look.
        if (iList.get(position).isSelect())
        {
            holder.name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.screen_all_item));
        }else {
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.ash8));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView name;
    }


    public void setClickItem(boolean clickItem) {
        isClickItem = clickItem;
    }

    public boolean isClickItem() {
        return isClickItem;
    }
}
