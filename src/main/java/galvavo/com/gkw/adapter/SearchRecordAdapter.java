package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.Hotspot;

import java.util.List;

/**
 * Rows of the search history (only the title of each Hotspot is set). The delete button of a row
 * hands its title to the OnDelSearchRecordListener, which removes that record.
 */
public class SearchRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<Hotspot> list;
    private OnDelSearchRecordListener onDelSearchRecordListener;

    public SearchRecordAdapter(Context context, List<Hotspot> mDatas) {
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

    public void setOnDelSearchRecordListener(OnDelSearchRecordListener listener) {
        this.onDelSearchRecordListener = listener;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_record, null);
            holder.title = (TextView) convertView.findViewById(R.id.search_record_title);
            holder.delete = (ImageView) convertView.findViewById(R.id.search_record_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String title = list.get(position).getTitle();
        holder.title.setText(title);
        // The listener is set again on every bind, so a recycled row deletes its current title.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelSearchRecordListener != null) {
                    onDelSearchRecordListener.onDelSearchRecord(title);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView title;
        private ImageView delete;
    }

    /**
     * Called with the title of the record whose delete button was tapped.
     */
    public interface OnDelSearchRecordListener {
        void onDelSearchRecord(String title);
    }
}
