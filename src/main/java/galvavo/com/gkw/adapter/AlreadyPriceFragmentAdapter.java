/*
 * Feeds a list view with product model rows, each showing a picture, a model name and a price
 * text. The list passed in is held by reference. setList swaps in a new list, setAllList appends
 * to the current one, and both then redraw. getView reuses inflated rows through a tag-held
 * ViewHolder and fills them from the item at the given position.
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
import galvavo.com.gkw.model.AlreadyPriceRes;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.ArrayList;
import java.util.List;

public class AlreadyPriceFragmentAdapter extends BaseAdapter{
	/**
	 * The constructor replaces this empty ArrayList with its argument, so setAllList appends into
	 * the caller's own list object.
	 */
	private List<AlreadyPriceRes.DataBean.ProductModelListBean> list = new ArrayList<>();
    private Context mContext;

    public AlreadyPriceFragmentAdapter(Context context, List<AlreadyPriceRes.DataBean.ProductModelListBean> mDatas){
        mContext=context;
        this.list=mDatas;
    }


    /**
     * A null argument keeps the old list, but the redraw still runs.
     */
    public void setList(List<AlreadyPriceRes.DataBean.ProductModelListBean> mDatas) {
        if(mDatas!=null){
            list=mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<AlreadyPriceRes.DataBean.ProductModelListBean> mDatas) {
        if(mDatas!=null){
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_already_price_item, null);
            holder.image=(ImageView)convertView.findViewById(R.id.already_item_image);
            holder.title=(TextView)convertView.findViewById(R.id.already_item_title);
            holder.jiage=(TextView)convertView.findViewById(R.id.already_item_jiage);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        String picUrl=list.get(position).getPic();
        // A null or empty URL clears the image so that a recycled row does not keep the picture of
        // the item it showed before.
        if(picUrl==null || "".equals(picUrl)){
            holder.image.setImageDrawable(null);
        }else {
            GlideIUtil.loadImage(mContext,picUrl,holder.image, R.drawable.icon_gzm_logo);
        }
        holder.title.setText(list.get(position).getModelName());

        double jiage=list.get(position).getPrice();
        // A price of exactly zero shows a fixed placeholder text instead of a number. Any other
        // value is concatenated after a label as a double, so 12.5 prints as 12.5 and 100 prints
        // as 100.0.
        if(jiage==0){
            holder.jiage.setText("询价中");
        }else {
            holder.jiage.setText("价格:"+jiage);
        }
        return convertView;
    }
    /**
     * Caches the three child views, which are looked up once per inflated row.
     */
    public class ViewHolder{
        public ImageView image;
        public TextView title;
        public TextView jiage;
    }
}
