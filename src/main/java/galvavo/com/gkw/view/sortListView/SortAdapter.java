package galvavo.com.gkw.view.sortListView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import galvavo.com.gkw.R;

import java.util.List;

/**
 * Letter-grouped list of plain names (brands, products, fault codes): each row shows its name, and
 * the first row of every letter also shows the letter as a header. Rows must already be sorted by
 * sort letter (PinyinComparator). A selected row is highlighted.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> lists = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.lists = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.lists.size();
    }

    public Object getItem(int position) {
        return lists.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final SortModel mContent = lists.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.views_sort_item, parent, false);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.views_sort_title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.views_sort_catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getName());

        // Set in both branches because a recycled row would otherwise keep another row's
        // highlight.
        if (mContent.isSelect()) {
            viewHolder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));
        } else {
            viewHolder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值, e.g. "A" gives 65.
     */
    public int getSectionForPosition(int position) {
        return lists.get(position).getSortLetters().charAt(0);
    }

    /**
     * First row whose sort letter starts with the given character, or -1 if there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = lists.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
