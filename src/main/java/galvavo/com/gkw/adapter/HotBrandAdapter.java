/*
 * Feeds a grid or list with one brand logo per row, taken from hotList. getView reuses the row's
 * holder, then either loads the brand logo URL through GlideIUtil or shows the icon_gzm_logo
 * drawable. setList swaps in a new list and redraws.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.HotBrandBodyResult;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

public class HotBrandAdapter extends BaseAdapter {

    /**
     * Public and stored by reference without copying. A null list makes the adapter empty.
     */
    public List<HotBrandBodyResult> hotList;
    private Context mContext;

    public HotBrandAdapter(Context context,List<HotBrandBodyResult> mDatas) {
        mContext = context;
        this.hotList = mDatas;
    }


    /**
     * pageFrom is not read. A null list keeps the current data but still redraws.
     */
    public void setList(List<HotBrandBodyResult> mDatas,int pageFrom) {
        if(mDatas!=null) hotList = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Ignores its argument and only asks the view to redraw from the current hotList.
     */
    public void setListAll(List<String> mDatas){
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotList == null ? 0 : hotList.size();
    }

    @Override
    public Object getItem(int i) {
        return hotList == null ? null : hotList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_brand_item, null);
            holder.image=convertView.findViewById(R.id.hot_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty logo URL skips the load and shows icon_gzm_logo. Otherwise icon_gzm_logo is passed as the
        // fallback image.
        String logoUrl =hotList.get(position).getBrandLogo();
        if(logoUrl!=null&&!"".equals(logoUrl)){
            GlideIUtil.loadImage(mContext,logoUrl,holder.image,R.drawable.icon_gzm_logo);
        } else {
            // Clearing cancels any pending Glide load on this reused ImageView, so a logo
            // requested for an earlier brand cannot arrive later and replace the fallback.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.icon_gzm_logo);
        }
        return convertView;
    }

        class ViewHolder{
        private ImageView image;
    }


}
