/*
 * Turns series search results into list rows, each with a picture and a brand + series name.
 * getView reuses recycled rows through a ViewHolder tag and hands non-empty picture URLs to
 * GlideIUtil.loadImage, along with the target ImageView and the icon_gzm_logo drawable. The
 * adapter holds the caller's list, not a copy, and setList swaps that reference and then notifies
 * the view.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.SearchSeriesDetails;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

/**
 * Result rows of the series search: picture and brand + series name.
 */
public class SearchSeriesPopWindowAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null is allowed. getCount returns 0 in that case, so no row is bound.
     */
    private List<SearchSeriesDetails> list;

    public SearchSeriesPopWindowAdapter(Context context, List<SearchSeriesDetails> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    /**
     * A null argument keeps the current list, but the adapter still notifies.
     */
    public void setList(List<SearchSeriesDetails> mDatas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only for a null convertView, so a recycled row keeps its layout
            // and only has its data rebound below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_series, null);
            holder.image = (ImageView) convertView.findViewById(R.id.search_series_image);
            holder.name = (TextView) convertView.findViewById(R.id.search_series_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty picture URL clears the image, so a recycled row does not keep the
        // previous series' picture.
        String url = list.get(position).getPicUrl();
        // The null check comes first, so a null URL never reaches equals. Both null and "" take
        // the clearing branch.
        if (url != null && !"".equals(url)) {
            GlideIUtil.loadImage(mContext, url, holder.image, R.drawable.icon_gzm_logo);
        } else {
            holder.image.setImageDrawable(null);
        }
        // The name is rebound on every call. Only getBrandProductsName is shown, with no separate
        // brand text.
        holder.name.setText(list.get(position).getBrandProductsName());
        return convertView;
    }

    class ViewHolder {
        private ImageView image;
        private TextView name;
    }
}
