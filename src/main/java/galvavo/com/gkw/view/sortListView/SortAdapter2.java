/*
 * Backs a ListView of SortModel rows in two modes chosen by setSearchResult. In indexed mode each
 * row shows a logo, and a letter header appears at the first row of each sort-letter group. In
 * search mode the logo and header are hidden, row 0 carries a result count, and each row
 * highlights the keyword in one field chosen by its type. getView reads the shared list, the mode
 * flag and the keyword on every call, so callers change them and then let notifyDataSetChanged
 * redraw.
 */
package galvavo.com.gkw.view.sortListView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

public class SortAdapter2 extends BaseAdapter implements SectionIndexer {
    /**
     * Held by reference, not copied: setList appends into whatever list is held, while
     * updateListView swaps in a new one.
     */
    private List<SortModel> lists = null;
    private Context mContext;
    private boolean isSearchResult = false;
    private String searchName = "";//搜索关键字

    public SortAdapter2(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.lists = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void setList(List<SortModel> list) {
        if (list != null) {
            // Appends to the current list, so the list given to the constructor or to
            // updateListView grows too; a null list only triggers a redraw.
            this.lists.addAll(list);
        }
        notifyDataSetChanged();
    }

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
        ViewHolder viewHolder = null;
        final SortModel mContent = lists.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.sort_item2,
                    null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.sort_image);//列表Logo

            viewHolder.layout1 = (LinearLayout) view.findViewById(R.id.sort_layout1);
            viewHolder.layout2 = (LinearLayout) view.findViewById(R.id.sort_layout2);
            viewHolder.count = (TextView) view.findViewById(R.id.sort_search_count);
            viewHolder.content = (TextView) view.findViewById(R.id.sort_search_strip);

            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        viewHolder.tvTitle.setText(this.lists.get(position).getName());
        String imageUrl = lists.get(position).getImageUrl();


        // Search mode hides the logo and the letter layout and uses layout2 for the match text.
        if (isSearchResult()) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.layout1.setVisibility(View.GONE);
            viewHolder.layout2.setVisibility(View.VISIBLE);

            // Only row 0 shows the count, e.g. keyword "an" with 5 rows gives "an搜索结果，共5条".
            if (position == 0) {
                viewHolder.count.setText(getSearchName() + "搜索结果，共" + lists.size() + "条");
                viewHolder.count.setVisibility(View.VISIBLE);
            } else {
                viewHolder.count.setVisibility(View.GONE);
            }

            int type = lists.get(position).getType();
            // Type picks which field is highlighted: 1 is brand name, 2 is products, 3 is error
            // code; only these three values set the content text.
            switch (type) {
                case 1:

                    viewHolder.content.setText(Html.fromHtml("品牌：" + setHtmlString(lists.get(position).getBrandName(), getSearchName())));
                    break;
                case 2:
                    viewHolder.content.setText(Html.fromHtml("系列：" + setHtmlString(lists.get(position).getProducts(), getSearchName())));

                    break;
                case 3:

                    viewHolder.content.setText(Html.fromHtml("错误码：" + setHtmlString(lists.get(position).getErrorCode(), getSearchName())));
                    break;
            }
        } else {

            // 根据position获取分类的首字母的Char asciis
            int section = getSectionForPosition(position);
            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // A header shows only on the first row of its letter, e.g. rows "A","A","B" get
                // headers at rows 0 and 2.
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }


            viewHolder.layout1.setVisibility(View.VISIBLE);
            viewHolder.layout2.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);


            // A null or empty URL shows the bundled logo directly instead of loading.
            if (imageUrl != null && !"".equals(imageUrl)) {
                GlideIUtil.loadImage(mContext, imageUrl, viewHolder.imageView, R.drawable.icon_gzm_logo);
            } else {
                viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_gzm_logo));
            }


        }

        //点击后变背景颜色
        if (lists.get(position).isSelect()) {
            viewHolder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));
        } else {
            viewHolder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return view;

    }


    /**
     * Caches a row's child views; stored with setTag so a recycled view skips the findViewById
     * calls.
     */
    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView imageView;

        LinearLayout layout1;
        LinearLayout layout2;
        TextView count;
        TextView content;

    }


    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter as stored, without upper-casing, e.g. "B"
        // gives 66; sortLetters must be non-empty.
        return lists.get(position).getSortLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Linear scan for the first row whose upper-cased first sort letter equals section;
        // returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = lists.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    private String getAlpha(String str) {
        // Trims, keeps the upper-cased first character if it is A–Z and otherwise gives "#", e.g.
        // " canon" gives "C" and "9x" gives "#"; an empty trimmed string makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public boolean isSearchResult() {
        return isSearchResult;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchName() {
        return searchName;
    }


    /**设置搜索文字颜色
     * @param sourceStr 源字符串
     * @param locationStr 要匹配的字符串
     * @return
     */
    public String setHtmlString(String sourceStr, String locationStr) {
        // Wraps the first case-insensitive match of locationStr in a font tag. Example: "Canon"
        // with "an" matches at index 1, so the opening tag goes in at 1 and the closing tag at 1 +
        // opening-tag length + 2, right after "an". locationStr must occur in sourceStr, since
        // indexOf then gives -1 and inserting at -1 throws.
        String upperSource = sourceStr.toUpperCase();
        String upperLocation = locationStr.toUpperCase();

        String startColor = "<font color='#de2b2c'>";
        String endColor = "</font>";
        int startIndex = upperSource.indexOf(upperLocation);

        sourceStr = insertAt(sourceStr, startColor, startIndex);
        upperSource = sourceStr.toUpperCase();


        // The closing position is the first match shifted by the opening tag's length.
        int endIndex = startIndex + startColor.length();
        // Adding the keyword length puts the closing tag just past the matched text in the
        // already-tagged string.
        endIndex += upperLocation.length();


        sourceStr = insertAt(sourceStr, endColor, endIndex);
        return sourceStr;
    }

    /**字符串指定位置插入字符
     * @param src 源字符串
     * @param insertion 要插入的字符
     * @param position 插入位置
     * @return
     */
    public String insertAt(String src, String insertion, int position) {
        // position must lie in 0..src.length(); StringBuffer.insert throws otherwise.
        StringBuffer sb = new StringBuffer(src);
        return sb.insert(position, insertion).toString();
    }
}
