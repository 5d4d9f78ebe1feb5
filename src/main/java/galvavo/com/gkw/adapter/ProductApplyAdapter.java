/*
 * A list adapter for product articles. Each row shows the title, a labelled hit count, a labelled
 * comment count, the publish time, and a bracketed tag chosen by article type. setList replaces
 * the backing list and setAllList appends to it. getView reads the entry's fields on every bind,
 * so a recycled row is fully refilled.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ProductApplyRes;

import java.util.ArrayList;
import java.util.List;

public class ProductApplyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This starting empty list is replaced by the constructor argument, which may be null;
     * getCount and getItem check for null.
     */
    private List<ProductApplyRes.DataBean.ListBean> list = new ArrayList<>();

    public ProductApplyAdapter(Context mContext, List<ProductApplyRes.DataBean.ListBean> mDatas) {
        this.mContext = mContext;
        // Keeps the caller's list reference, so appends through setAllList also change the
        // caller's list.
        this.list = mDatas;
    }

    public void setList(List<ProductApplyRes.DataBean.ListBean> mDatas){
        if(mDatas != null){
            // A null argument keeps the current list, but the view is still refreshed.
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<ProductApplyRes.DataBean.ListBean> mDatas){
        if(mDatas != null){
            // Adds to the current list in place, for paging-style loading, instead of replacing
            // it.
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up the five text views only for a new row; a recycled row gets its
        // holder back from the tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_product_apply_item,null);
            holder.title = (TextView)convertView.findViewById(R.id.apply_item_title);
            holder.title_type = (TextView)convertView.findViewById(R.id.apply_item_title_type);
            holder.popularity = (TextView)convertView.findViewById(R.id.apply_item_popularity);
            holder.mouth = (TextView)convertView.findViewById(R.id.apply_item_mouth);
            holder.time = (TextView)convertView.findViewById(R.id.apply_item_time);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
      holder.title.setText(list.get(position).getTitle());
        // The hit value is appended after a fixed label by string concatenation; the comment count
        // below is built the same way.
        holder.popularity.setText("人气: "+list.get(position).getHit());
        holder.mouth.setText("口碑: "+list.get(position).getCommentsCount());
        holder.time.setText(list.get(position).getPublishTime());
        // The article type is read on every bind so the switch below can reset the tag.
        int articleType = list.get(position).getArticleType();
        // Only article types 3 and 5 set a title_type tag. Any other type clears it, so a recycled
        // row does not keep the tag text from its previous item.
        switch (articleType){
            case 3:
                holder.title_type.setText("[技术资料]");
                break;
            case 5:
                holder.title_type.setText("[技术论文]");
                break;
            default:
                holder.title_type.setText("");
                break;
        }



        return convertView;
    }
    /**
     * Caches the five text views of one row in its tag.
     */
    class ViewHolder {
        private TextView title,title_type,popularity,mouth,time;

    }
}
