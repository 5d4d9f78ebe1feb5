/*
 * Shows a download's preview pictures in a RecyclerView, one DownPic per row, loading each picUrl
 * through GlideIUtil into the row's ImageView. The list may start out null and be replaced through
 * setList. getItemCount treats null as empty, so binding only happens once a list is present.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.DownPic;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

/**
 * Horizontal strip of a download's preview pictures. Clicks are handled by the activity through
 * RecyclerViewAddItemOnClickListener, so the rows set no listeners.
 */
public class DownLoadRecyclerViewAdapter extends RecyclerView.Adapter<DownLoadRecyclerViewAdapter.MyViewHolder> {

    private List<DownPic> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public DownLoadRecyclerViewAdapter(Context mContext, List<DownPic> mList) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list. A null argument keeps the current list but still refreshes.
     */
    public void setList(List<DownPic> list){
        if (list != null){
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called while mList is null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row but
        // leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.item_download_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position is always below getItemCount, so the get cannot go out of range for the current
        // list.
        GlideIUtil.loadImage(mContext, mList.get(position).getPicUrl(), holder.image, 0);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.download_pic_image);
        }
    }
}
