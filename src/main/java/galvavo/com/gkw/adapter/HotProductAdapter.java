/*
 * Feeds a grid or list of hot products, each row showing a product picture and its name from
 * hotList. getView reuses the row's holder, loads the picture URL through GlideIUtil or falls back
 * to icon_gzm_logo, and then sets the name. setList swaps in a new list and redraws.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.HotProductBodyResult;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

public class HotProductAdapter extends BaseAdapter {
    /**
     * Public and stored by reference without copying. A null list makes getCount return 0.
     */
    public List<HotProductBodyResult> hotList;
    private Context mContext;

    public HotProductAdapter(Context context,List<HotProductBodyResult> mDatas) {
        mContext = context;
        this.hotList = mDatas;
    }


    /**
     * pageFrom is not read. A null list keeps the current data and still redraws.
     */
    public void setList(List<HotProductBodyResult> mDatas,int pageFrom) {
        if(mDatas!=null) hotList = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Ignores its argument and only redraws from the current hotList.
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
        HotProductAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new HotProductAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_product_item, null);
            holder.image=convertView.findViewById(R.id.hot_image2);
            holder.textview=convertView.findViewById(R.id.hot_textview);
            convertView.setTag(holder);
        } else {
            holder = (HotProductAdapter.ViewHolder) convertView.getTag();
        }
        // A null or empty picture URL skips the load and shows icon_gzm_logo. Otherwise icon_gzm_logo is passed as the
        // fallback image.
        String picUrl =hotList.get(position).getPicUrl();
        if(picUrl!=null&&!"".equals(picUrl)){
            GlideIUtil.loadImage(mContext,picUrl,holder.image,R.drawable.icon_gzm_logo);
        } else {
            // Cancels any pending Glide load on the reused ImageView, so a picture requested for
            // an older product cannot land after the fallback is set.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.icon_gzm_logo);
        }
        holder.textview.setText(hotList.get(position).getBrandProductsName());
        return convertView;
    }

    class ViewHolder{
        private ImageView image;
        private TextView textview;
    }
}
