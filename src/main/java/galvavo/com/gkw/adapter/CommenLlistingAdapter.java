/*
 * Feeds a list view with comment rows showing an avatar, a nickname, a time, the comment text, a
 * like count and a star rating. setList swaps the held list and setAllList appends into it, and
 * each then redraws. getView reuses rows through a tag-held ViewHolder and fills each row from the
 * NewsComment at its position. The time is formatted through TimeUtil.getTime3.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.NewsComment;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.TimeUtil;

import java.util.List;

public class CommenLlistingAdapter extends BaseAdapter{
	/**
	 * There is no default list. A null passed to the constructor stays until setList receives a
	 * non-null list, and until then getCount reports zero.
	 */
	private List<NewsComment> list;
    private Context mContext;

    public CommenLlistingAdapter(Context context, List<NewsComment> mDatas){
        mContext=context;
        this.list=mDatas;
    }


    public void setList(List<NewsComment> mDatas) {
        if(mDatas!=null){
            list=mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<NewsComment> mDatas) {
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
            // Passing the parent with attach set to false lets the row take its layout params from
            // the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_comment_listing_item, parent, false);
            holder.head=(ImageView)convertView.findViewById(R.id.listing_head);
            holder.nickname=(TextView)convertView.findViewById(R.id.listing_nickname);
            holder.time=(TextView)convertView.findViewById(R.id.listing_time);
            holder.content=(TextView)convertView.findViewById(R.id.listing_content);
            holder.praise_btn=(LinearLayout)convertView.findViewById(R.id.listing_praise_btn);
            holder.praise_btn=(LinearLayout)convertView.findViewById(R.id.listing_praise_btn);
            holder.praise_count=(TextView)convertView.findViewById(R.id.listing_praise_count);
            holder.ratingbar=(RatingBar)convertView.findViewById(R.id.listing_ratingbar);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // A null or empty avatar URL falls back to the my_head2 drawable. Otherwise the URL goes
        // to GlideIUtil.loadCircleImage, with the same drawable id passed along.
        if(list.get(position).getUserImg()==null || "".equals(list.get(position).getUserImg())){
            holder.head.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_head2));
        }else {
            GlideIUtil.loadCircleImage(mContext,list.get(position).getUserImg(),holder.head, R.drawable.my_head2);
        }

        holder.nickname.setText(list.get(position).getLoginName());
        holder.content.setText(list.get(position).getRContent());
        holder.praise_count.setText("200");
        // The comment's star value is set directly as the rating bar's rating.
        holder.ratingbar.setRating(list.get(position).getStar());
        String time3= TimeUtil.getTime3(list.get(position).getRTime());
        holder.time.setText(time3);
        return convertView;
    }
    /**
     * Holds one row's child views, including the like button layout, which getView does not
     * otherwise use.
     */
    class ViewHolder{
        private ImageView head;
        private TextView nickname;
        private TextView time;
        private TextView content;
        private LinearLayout praise_btn;
        private TextView praise_count;
        private RatingBar ratingbar;
    }
}
