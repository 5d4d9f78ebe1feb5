/*
 * A RecyclerView adapter for a photographer's photo list. Each item shows a thumbnail loaded
 * through GlideIUtil with a default drawable, the creation time, and the title, or a fallback
 * string when the title is null or empty. setList replaces the list and setListAll appends to it;
 * both redraw the whole list.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.Photograp;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

/**
 described：摄影家主页 adapter
 */
public class PhotographHomeAdapter extends RecyclerView.Adapter<PhotographHomeAdapter.MyViewHolder> {

    private List<Photograp> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public PhotographHomeAdapter(Context mContext, List<Photograp> mList) {
        this.mList = mList;
        this.mContext = mContext;
        // The inflater is created once from the context and reused for every new holder.
        inflater = LayoutInflater.from(mContext);

    }

    public void setList(List<Photograp> list){
        if (list != null){
            // A null argument keeps the current list, but the view is still refreshed.
            mList = list;
        }
        notifyDataSetChanged();

    }

    public void setListAll(List<Photograp> list){
        if (list != null){
            // Appends in place to the list passed to the constructor, so the caller's list grows
            // as well.
            mList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mList == null ?  0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent without attaching, so the parent's layout params apply while
        // RecyclerView does the attaching itself.
        View view = inflater.inflate(R.layout.act_photo_home_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        GlideIUtil.loadImage(mContext,mList.get(position).getSmallPhotoUrl(),holder.image,R.drawable.suishou_default);
        holder.time.setText(mList.get(position).getCreateTime());

        // The title is set on both paths, so a recycled holder never keeps the previous item's
        // title.
        if(mList.get(position).getTitle() != null && !"".equals(mList.get(position).getTitle())){
            holder.title.setText(mList.get(position).getTitle());
        }else{
            holder.title.setText(mContext.getString(R.string.no_available));
        }

    }

    /**
     * Looks up the three child views once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{


        public ImageView image;

        public TextView title;

        public TextView time;


        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.photo_item_image);
            title = (TextView) view.findViewById(R.id.photo_item_title);
            time = (TextView) view.findViewById(R.id.photo_item_time);
        }
    }
}
