package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.Photograp;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the user's own photo posts (cover, title, time), the ListView counterpart of
 * PhotographHomeAdapter.
 */
public class PhotoHistoryAdapter extends BaseAdapter {

    private List<Photograp> mList;
    private Context mContext;

    public PhotoHistoryAdapter(Context mContext, List<Photograp> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list with a copy. ActPhotoHistory keeps the same list object as its urlList and
     * appends each later page to it itself, so sharing it here would show those pages twice.
     * A null argument keeps the current list but still refreshes.
     */
    public void setList(List<Photograp> list){
        if (list != null){
            mList = new ArrayList<>(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the adapter's own list.
     */
    public void setListAll(List<Photograp> list){
        if (list != null){
            if (mList == null){
                mList = new ArrayList<>();
            }
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_history, null);
            holder.image = (ImageView) convertView.findViewById(R.id.photo_history_image);
            holder.title = (TextView) convertView.findViewById(R.id.photo_history_title);
            holder.time = (TextView) convertView.findViewById(R.id.photo_history_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideIUtil.loadImage(mContext, mList.get(position).getSmallPhotoUrl(), holder.image, R.drawable.suishou_default);
        holder.time.setText(mList.get(position).getCreateTime());

        // A null or empty title falls back to the no_available string.
        if (mList.get(position).getTitle() != null && !"".equals(mList.get(position).getTitle())){
            holder.title.setText(mList.get(position).getTitle());
        }else{
            holder.title.setText(mContext.getString(R.string.no_available));
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView time;
    }
}
