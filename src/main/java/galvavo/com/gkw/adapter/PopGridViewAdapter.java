/*
 * A grid adapter for a popup that shows one of four lists: categories, products, brands or
 * industries. The integer passed to setList is stored in types, which decides the list that
 * getCount, getItem and getView read. In the active list the last entry is drawn as a "see all"
 * cell with a right arrow. Each entry's isSelect flag switches the marker image, the underline and
 * yellow or black2 text. isClickItem is only stored and returned for callers; no code in this
 * class reads it.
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
import galvavo.com.gkw.model.CategoryRes;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;

import java.util.List;

public class PopGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Only the list matching types is read; lists stored by earlier setList calls with other types
     * stay in place.
     */
    public List<CategoryRes> cList;
    public List<ProductRes> pList;
    public List<BrandRes> bList;
    public List<IndustryRes> iList;

    /**
     * Stays 0 until setList is called, which makes getCount return 0.
     */
    private int types;

    public PopGridViewAdapter(Context mContext) {
        this.mContext = mContext;

    }

    private boolean isClickItem = false;

    /**
     * Stores the type and only the matching list argument; the other three arguments are ignored.
     * A type outside 1 to 4 stores no list, and getCount then returns 0.
     */
    public void setList(List<CategoryRes> c,List<ProductRes> p,List<BrandRes> b,List<IndustryRes> i,int type){
        this.types = type;
        switch (type){
            case 1:
                this.cList = c;
                break;
            case 2:
                this.pList = p;
                break;
            case 3:
                this.bList = b;
                break;
            case 4:
                this.iList =i ;
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Does nothing with its argument; it only refreshes the grid.
     */
    public void setListAll(List<String> lists){

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, types 3 with a bList of 5 entries gives a count of 5; any other type gives
        // 0.
        int count = 0;
        if(types == 1){
            count = (cList == null) ? 0 : cList.size();
        }else if(types == 2){
            count = (pList == null) ? 0 : pList.size();
        }else if(types == 3){
            count = (bList == null) ? 0 : bList.size();
        }else if(types == 4){
            count = (iList == null) ? 0 : iList.size();

        }
        return count;
    }

    @Override
    public Object getItem(int position) {

        Object object = null;
        if(types == 1){
            object = (cList == null) ? null : cList.get(position);
        }else if(types == 2){
            object = (pList == null) ? null : pList.get(position);
        }else if(types == 3){
            object = (bList == null) ? null : bList.get(position);
        }else if(types == 4){
            object = (iList == null) ? null : iList.get(position);

        }else {
            // For a type outside 1 to 4, the boxed position is returned in place of an entry.
            object = position;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up the child views only for a new cell; a recycled cell gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_gridview_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.pop_item_text);
            holder.image = (ImageView) convertView.findViewById(R.id.pop_item_image);
            holder.line =  convertView.findViewById(R.id.pop_item_view);
            holder.imageRigth = (ImageView) convertView.findViewById(R.id.pop_item_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getCount is 0 for other types, so getView is reached only for types 1 to 4.
        if(types == 1){
            // The last entry becomes the "see all" cell; with 8 categories, position 7 shows that
            // text in place of its own name.
            if(position == cList.size() - 1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }else{
                // Ordinary cells show the entry name and hide the arrow; the marker image is set
                // by the selection check below.
                holder.name.setText(cList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);

            }
            // The selection check runs for every cell, including the last one. So a selected "see
            // all" cell shows the marker and yellow text, overriding the GONE and black2 set just
            // above.
            if(cList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            }else{
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }

        }else if(types == 2){
            // Products follow the same see-all and selection rules as categories.
            if(position == pList.size() - 1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }else{
                holder.name.setText(pList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(pList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            }else{
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }
        }else if(types == 3){
            // Brands follow the same see-all and selection rules as categories.
            if(position == bList.size() - 1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }else{
                holder.name.setText(bList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(bList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            }else{
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));
            }
        }else if(types == 4){
            // Industries follow the same see-all and selection rules as categories.
            if(position == iList.size() - 1){
                holder.name.setText(mContext.getString(R.string.see_all));
                holder.imageRigth.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }else{
                holder.name.setText(iList.get(position).getName());
                holder.imageRigth.setVisibility(View.GONE);
            }
            if(iList.get(position).isSelect()){
                holder.image.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            }else{
                holder.image.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.black2));

            }

        }

        return convertView;
    }

    /**
     * Caches the name text, marker image, arrow image and underline of a cell.
     */
    class ViewHolder {
        private TextView name;
        private ImageView image,imageRigth;
        private View line;

    }

    /**
     * Stores a flag for callers to read through isClickItem; nothing in the adapter's drawing
     * depends on it.
     */
    public void setClickItem(boolean b){

        isClickItem = b;
    }

    public boolean isClickItem(){

        return isClickItem;
    }
}
