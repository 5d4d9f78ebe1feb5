package galvavo.com.gkw.view.sortListView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

/**
 * Letter-grouped list of brands for choosing a brand: each row shows the brand's logo (getUrl),
 * its name (getBrand_Name) and how many products it has (getProductCount); the first row of every
 * letter also shows the letter as a header. Rows must already be sorted by sort letter
 * (PinyinComparator). Positions are the adapter's own; a list header is not counted.
 */
public class SortAdapter3 extends BaseAdapter implements SectionIndexer {
    private List<SortModel> lists = null;
    private Context mContext;

    public SortAdapter3(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.lists = list;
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
            view = LayoutInflater.from(mContext).inflate(R.layout.views_sort_item3, parent, false);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.views_sort3_catalog);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.views_sort3_logo);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.views_sort3_title);
            viewHolder.count = (TextView) view.findViewById(R.id.views_sort3_count);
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
        viewHolder.tvTitle.setText(mContent.getBrand_Name());

        String productCount = mContent.getProductCount();
        if (productCount != null && !"".equals(productCount)) {
            viewHolder.count.setText(productCount + "个产品");
        } else {
            viewHolder.count.setText("");
        }

        // A null or empty URL falls back to the default logo, which also replaces any image left
        // by a recycled row.
        String imageUrl = mContent.getUrl();
        if (imageUrl != null && !"".equals(imageUrl)) {
            GlideIUtil.loadImage(mContext, imageUrl, viewHolder.imageView, R.drawable.icon_gzm_logo);
        } else {
            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_gzm_logo));
        }
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        ImageView imageView;
        TextView tvTitle;
        TextView count;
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
