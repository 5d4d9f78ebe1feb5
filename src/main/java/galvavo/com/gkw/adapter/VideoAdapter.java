/*
 * Binds a list of video items to ListView rows showing title, publish time, view count and an
 * optional cover image. setList replaces the list and setAllList appends to it, and both refresh
 * the view. Rows are recycled through a ViewHolder kept as the row's tag. getView reads
 * UserUtils.getFlowSave() anew for each row, so a change to that flag shows on the next refresh
 * without rebuilding the adapter.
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
import galvavo.com.gkw.model.ZxVideo;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.UserUtils;

import java.util.List;

public class VideoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Public, so other code can read or swap the list directly; such changes only appear after
     * notifyDataSetChanged.
     */
    public List<ZxVideo> list;

    public VideoAdapter(Context mContext, List<ZxVideo> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }
    public void setList(List<ZxVideo> mDatas) {
        if (mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<ZxVideo> mDatas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_video_fragment, null);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.infor_title);
            mViewHolder.download = (TextView) convertView.findViewById(R.id.infor_download);
            mViewHolder.browse_count = (TextView) convertView.findViewById(R.id.infor_browse_count);
            mViewHolder.image = (ImageView) convertView.findViewById(R.id.infor_image);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // When the flag is true, no image request is made and the image is hidden for every row,
        // whatever its URL.
        if (UserUtils.getFlowSave()){
            mViewHolder.image.setVisibility(View.GONE);
            // The title is limited to two lines in all three branches, with or without an image.
            mViewHolder.title.setMaxLines(2);
        }else {
            //为界面赋值
            if (!("".equals(list.get(position).getImgUrl())) && list.get(position).getImgUrl() != null){
                GlideIUtil.loadImage(mContext, list.get(position).getImgUrl(), mViewHolder.image, 0);
                // Visibility is set in both branches because a recycled row may have been hidden
                // for an earlier item without a URL.
                mViewHolder.image.setVisibility(View.VISIBLE);
                mViewHolder.title.setMaxLines(2);
            }else {
                mViewHolder.image.setVisibility(View.GONE);
                mViewHolder.title.setMaxLines(2);
            }
        }
        mViewHolder.title.setText(list.get(position).getTitle());
        // The empty string makes the hit count and the browse label join as text, e.g. 35 followed
        // by the R.string.browse text.
        mViewHolder.browse_count.setText(list.get(position).getHit() +""+ mContext.getResources().getString(R.string.browse));
        // The view held in download shows the item's publish time.
        mViewHolder.download.setText(list.get(position).getPublishTime());
        return convertView;
    }
    class ViewHolder {
        private TextView title;
        private TextView download;
        private TextView browse_count;
        private ImageView image;
    }
}
