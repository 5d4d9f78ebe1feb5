package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag adapter for FlowTagLayout showing the chosen brand. Each tag shows String.valueOf of its
 * item, so for T = String it is the brand name itself.
 */
public class BrandScreenAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;

    public BrandScreenAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_screen_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.brand_screen_tag);
        textView.setText(String.valueOf(mDataList.get(position)));
        return view;
    }

    /**
     * Replaces all tags with the given items. The items are copied, so the caller's list is not
     * kept.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
