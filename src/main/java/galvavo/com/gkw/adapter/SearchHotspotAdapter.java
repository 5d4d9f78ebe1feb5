/*
 * Shows Hotspot items as single-title rows in a ListView. getView inflates item_search_hotspot
 * only when no recycled row is offered and caches the title TextView in a ViewHolder stored as the
 * row's tag. The adapter keeps the caller's list reference rather than a copy, so setList must be
 * called, or the list changed and the adapter notified, before new rows appear.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.Hotspot;

import java.util.List;

/**
 * Rows of the recent hot items on the search page, one title per row.
 */
public class SearchHotspotAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null. getCount then reports 0, so getView is never asked for a row.
     */
    private List<Hotspot> list;

    public SearchHotspotAdapter(Context context, List<Hotspot> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    /**
     * A null argument keeps the current list, but the adapter still notifies.
     */
    public void setList(List<Hotspot> mDatas) {
        if (mDatas != null) {
            this.list = mDatas;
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
        // The position serves as the id, so an id names a slot rather than a particular Hotspot
        // once setList swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_hotspot, null);
            holder.title = (TextView) convertView.findViewById(R.id.search_hotspot_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so that a recycled row drops the previous title.
        holder.title.setText(list.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        private TextView title;
    }
}
