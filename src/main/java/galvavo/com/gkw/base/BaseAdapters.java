package galvavo.com.gkw.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器的基类：holds the context and the row list; subclasses write getView.
 * The list is the caller's own (not copied), so rows added to it show after
 * notifyDataSetChanged(). A null list has no rows.
 */
public abstract class BaseAdapters extends BaseAdapter {

    protected Context context;
    protected List<?> dataList;

    public BaseAdapters(Context context, List<?> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
