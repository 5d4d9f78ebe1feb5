/*
 * Drives a pop-up grid that shows one of three lists: products, brands or industries, chosen by
 * the type passed to setList. The stored type decides which list getCount, getItem and getView
 * read. In each list the last entry is drawn as a see_all cell with a right-side icon instead of
 * its own name. Each entry's select flag decides whether it is highlighted. A separate click flag
 * is only stored and read back through its accessors.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;

import java.util.List;

public class ApplyPopGridViewAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * These lists are public and kept between calls. setList replaces only the list matching the
     * type, so switching back to a type shows the list stored for it earlier.
     */
    public List<ProductRes> pList;

    public List<BrandRes> bList;

    public List<IndustryRes> iList;

    /**
     * 1 selects products, 2 selects brands and 3 selects industries. Any other value makes the
     * grid empty.
     */
    private int types;
    private boolean isClickItem = false;

    public ApplyPopGridViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the argument that matches type is used. For example, setList(null, brands, null, 2)
     * leaves pList and iList as they were and redraws with the brands.
     */
    public void setList( List<ProductRes> pList,List<BrandRes> bList,List<IndustryRes> iList,int type) {
        this.types = type;
        switch (type) {
            case 1:
                this.pList = pList;
                break;
            case 2:
                this.bList = bList;
                break;
            case 3:
                this.iList = iList;
                break;
            default:
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list for the current type counts as zero cells.
        if(types==1){
            return pList == null ? 0 : pList.size();
        }else if(types==2){
            return bList == null ? 0 : bList.size();
        }else if(types==3){
            return iList == null ? 0 : iList.size();
        }else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if(types==1){
            return pList == null ? null : pList.get(position);
        }else if(types==2){
            return bList == null ? null : bList.get(position);
        }else if(types==3){
            return iList == null ? null : iList.get(position);
        }else {
            // For any type outside 1 to 3 the boxed position itself is returned, although getCount
            // reports no items in that case.
            return position;
        }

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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_gridview_item, null);
            holder.name=(TextView)convertView.findViewById(R.id.pop_item_text);
            holder.image=(ImageView)convertView.findViewById(R.id.pop_item_image);
            holder.line=convertView.findViewById(R.id.pop_item_view);
            holder.imageRigth=(ImageView)convertView.findViewById(R.id.pop_item_right);

            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        // Each branch takes the same two steps in the same order. The first picks the label: the
        // see_all string for the last position, the item name otherwise. The second then sets the
        // image, underline and text colour from the select flag. So a selected last cell, such as
        // position 4 of a five-item list, keeps the see_all text but ends with the image, the
        // underline and yellow text.
        if(types==1){
            // The last index is always the see_all cell. With a one-item list, that single cell is
            // the see_all cell.
            if(position==pList.size()-1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }else {
                holder.name.setText(pList.get(position).getName());
                // The right icon must be hidden here because a recycled view may have come from
                // the last cell, where it was shown.
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(pList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            }else {
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }

        }else if(types==2){
            if(position==bList.size()-1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }else {
                holder.name.setText(bList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(bList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            }else {
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }
        }else if(types==3){
            if(position==iList.size()-1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }else {
                holder.name.setText(iList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(iList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            }else {
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }
        }
        return convertView;
    }
    /**
     * Holds one cell's label, image, right-side icon and underline view.
     */
    class ViewHolder{
        private TextView name;
        private ImageView image;
        private ImageView imageRigth;
        private View line;
    }

    /**
     * This flag is not read anywhere in this adapter; callers set it and query it.
     */
    public void setClickItem(boolean clickItem) {
        isClickItem = clickItem;
    }

    public boolean isClickItem() {
        return isClickItem;
    }
}
