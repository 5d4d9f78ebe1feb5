/*
 * A grid adapter for chosen photo paths, holding up to nine, with a trailing plus-button cell
 * while fewer than nine are present. getCount works out mMaxPosition, and getView uses it to
 * decide which cell is the plus button, so binding depends on getCount having run for the current
 * list size. Each photo's delete icon removes that path from the shared list and refreshes the
 * grid.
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

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private Context mContext;


    /**
     * This is public and is the caller's own list, so deletes made here change the caller's data.
     */
    public List<String> list;

    private LayoutInflater inflater; // 视图容器

    /**
     * One past the last photo index; the cell at mMaxPosition - 1 is drawn as the plus button.
     * Only getCount sets it.
     */
    private  int mMaxPosition;

    public PhotoAdapter(Context mContext, List<String> mDatas,LayoutInflater inflater) {
        this.mContext = mContext;
        this.list = mDatas;
        this.inflater = inflater;

    }


    @Override
    public int getCount() {
        // With 3 photos the count is 4 and mMaxPosition is 4, so cell 3 is the plus button. With 9
        // photos the count is 9 and mMaxPosition is 10, so no cell reaches the plus-button branch.
        if (list.size() < 9) {
            mMaxPosition = list.size() + 1;
        } else if (list.size() == 9) {
            // full: no add button, so the marker lies past the last photo
            mMaxPosition = list.size() + 1;
            return list.size();
        }
        return mMaxPosition;
    }

    @Override
    public Object getItem(int position) {
        return list == null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_photo,null);
            holder.image = (ImageView) convertView.findViewById(R.id.image_photo);
            holder.delete = (ImageView) convertView.findViewById(R.id.photo_delete);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The plus cell shows a fixed drawable and has no delete icon.
        if (position == mMaxPosition-1){
            holder.delete.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.photo_plus_btn);
        }else {

            // Glide loads the stored path and center-crops it into the cell.
            Glide.with(mContext).load(list.get(position)).centerCrop().into(holder.image);
            if (list.size() == 9){
                holder.delete.setVisibility(View.VISIBLE);
            }else if (list.size() != 9){
                holder.delete.setVisibility(View.VISIBLE);
                if (list.size() == position ){
                    holder.delete.setVisibility(View.GONE);
                }
            }
        }

        // The listener is set on every bind and captures this bind's position, so a recycled view
        // never keeps an earlier row's index. A click removes that index and rebinds the grid.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    /**
     * Caches the two image views of a cell in the view's tag.
     */
    static class ViewHolder {
        private ImageView image;

        private ImageView delete;
    }
}
