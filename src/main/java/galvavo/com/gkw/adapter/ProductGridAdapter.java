package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ProductAll;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of product categories in the product drawer, single choice.
 * The highlight comes only from each item's select flag, so a change shows only after the flags
 * are set and the adapter is notified.
 */
public class ProductGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so getCount returns 0, and the callers' reset loops run, before setList.
     */
    public List<ProductAll> pList = new ArrayList<>();

    public ProductGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument keeps the current list, but the adapter still notifies.
     */
    public void setList(List<ProductAll> mDatas){
        if (mDatas != null) {
            this.pList = mDatas;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pList == null ? 0 : pList.size();
    }

    @Override
    public Object getItem(int position) {
        return pList == null ? null : pList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen_grid, null);
            holder.name = (TextView) convertView.findViewById(R.id.screen_grid_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(pList.get(position).getCategoryName());
        // Both branches set a background, so a recycled cell never keeps the previous cell's
        // highlight.
        if (pList.get(position).isSelect()){
            holder.name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.screen_all_item));
        }else {
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView name;
    }
}
