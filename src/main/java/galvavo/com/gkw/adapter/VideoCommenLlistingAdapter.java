/*
 * Binds video comments to list rows with a round avatar, nickname, formatted time and reply
 * content. setList replaces and setAllList appends the backing list, and each then calls
 * notifyDataSetChanged. getView inflates a row only when there is nothing to recycle and keeps its
 * child views in a ViewHolder tag. The avatar is loaded through GlideIUtil.loadCircleImage with
 * my_head2 as the placeholder. A missing URL cancels any pending load and shows that default head
 * directly.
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

import com.bumptech.glide.Glide;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.VideoComment;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.TimeUtil;

import java.util.List;

public class VideoCommenLlistingAdapter extends BaseAdapter {

    private Context mContext;
    private List<VideoComment> list;
    public VideoCommenLlistingAdapter(Context mContext, List<VideoComment> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }
    /**
     * A null argument leaves the current comments in place but still refreshes.
     */
    public void setList(List<VideoComment> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the next page after the comments already shown.
     */
    public void setAllList(List<VideoComment> mDatas) {
        if (mDatas != null){
            this.list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when comments are inserted before them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Passing the parent with attachToRoot false lets the item's root layout parameters be
            // resolved against the list, while leaving the actual attaching to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_comment_listing_item, parent, false);
            mViewHolder.head = (ImageView) convertView.findViewById(R.id.listing_head);//头像
            mViewHolder.nickname = (TextView) convertView.findViewById(R.id.listing_nickname);//昵称
            mViewHolder.time = (TextView) convertView.findViewById(R.id.listing_time);          //时间
            mViewHolder.content = (TextView) convertView.findViewById(R.id.listing_content);//内容
            mViewHolder.praise_btn = (LinearLayout) convertView.findViewById(R.id.listing_praise_btn); //点赞按钮
            mViewHolder.praise_btn = (LinearLayout) convertView.findViewById(R.id.listing_praise_btn); //点赞按钮
            mViewHolder.praise_count = (TextView) convertView.findViewById(R.id.listing_praise_count);//点赞数
            mViewHolder.ratingbar = (RatingBar) convertView.findViewById(R.id.listing_ratingbar);//评分
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        //为头像赋值
        if (list.get(position).getUserImg() != null && !"".equals(list.get(position).getUserImg())){
            GlideIUtil.loadCircleImage(mContext,list.get(position).getUserImg(), mViewHolder.head, R.drawable.my_head2);
        } else {
            // Clearing the recycled avatar view stops a still-running load for the previous
            // comment from replacing the default head.
            Glide.clear(mViewHolder.head);
            mViewHolder.head.setImageResource(R.drawable.my_head2);
        }
        mViewHolder.nickname.setText(list.get(position).getNickName());
        mViewHolder.content.setText(list.get(position).getReplyContent());
        mViewHolder.praise_count.setText("200");
        // The time is formatted on every bind, so a recycled row always shows its own comment's
        // time.
        String time = TimeUtil.getTime3(list.get(position).getCreateTime()); //时间戳转化
        mViewHolder.time.setText(time);
        return convertView;
    }
    class ViewHolder {
        private ImageView head;
        private TextView nickname;
        private TextView time;
        private RatingBar ratingbar;
        private TextView content;
        private LinearLayout praise_btn;
        private TextView praise_count;
    }
}
