/*
 * Builds the home-page news list from ZxCurrency items using two row types. getItemViewType picks
 * the type from the image URL, and getView inflates or reuses a row and binds it with the holder
 * that matches that type. The type returned for a position must therefore match the holder stored
 * in any recycled view. Image-type rows use a layout that holds both an image section and a
 * text-only section, and setData1 fills the text-only section when the data-saving setting is on.
 * setList replaces the list, setAllList appends to it and clearList empties it.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ZxCurrency;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯
 */

public class NewsCurrencyAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZxCurrency> list = new ArrayList<>();
    /**
     * Type values must stay between 0 and getViewTypeCount() − 1, because ListView uses them to
     * index its pools of recycled views.
     */
    private static final int ITEM_TYEP0 = 0;//有图片
    private static final int ITEM_TYEP1 = 1;//无图片

    public NewsCurrencyAdapter(Context context, List<ZxCurrency> list) {
        mContext = context;
        this.list = list;
    }

    public void setList(List<ZxCurrency> list){
        if (list != null)
            this.list = list;

        notifyDataSetChanged();
    }

    /**
     * Appends in place, and only when both the argument and the current list are non-null. The
     * list reference taken from the constructor or setList is therefore changed as well.
     */
    public void setAllList(List<ZxCurrency> list){
        if (list != null && this.list != null)
            this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Empties the stored list object itself, so the caller's list becomes empty too. Nothing is
     * notified when the list is null.
     */
    public void clearList(){
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list == null? 0: list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null? null: list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type constants. ListView keeps a separate pool of recycled rows for each
        // type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: an imgUrl of "" or null gives ITEM_TYEP1 (text-only layout), and any other
        // string gives ITEM_TYEP0.
        ZxCurrency news = list.get(position);
        String url = news.getImgUrl();
        if (!"".equals(url) && url != null){
            return ITEM_TYEP0;
        }else {
            return ITEM_TYEP1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        int type = getItemViewType(position);
        // With view types declared, ListView only passes back a convertView that was created for
        // the same type, so the tag casts below match the holder made in this branch.
        if (convertView == null) {
            switch (type) {
                case ITEM_TYEP0:
                    holder1 = new ViewHolder1();
                    // Type 0 reuses the headline row layout and also looks up its text-only "3"
                    // views, so setData1 can switch between the two sections.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.act_information_item,null);
                    holder1.title = (TextView) convertView.findViewById(R.id.infor_title);
                    holder1.download = (TextView) convertView.findViewById(R.id.infor_download);
                    holder1.browse_count = (TextView) convertView.findViewById(R.id.infor_browse_count);
                    holder1.image = (ImageView) convertView.findViewById(R.id.infor_image);
                    holder1.layout1 = (LinearLayout) convertView.findViewById(R.id.infor_layout1);
                    holder1.layout2 = (LinearLayout) convertView.findViewById(R.id.infor_layout2);
                    holder1.title3 = (TextView) convertView.findViewById(R.id.infor_title3);
                    holder1.download3 = (TextView) convertView.findViewById(R.id.infor_download3);
                    holder1.browse_count3 = (TextView) convertView.findViewById(R.id.infor_browse_count3);
                    holder1.imageTop3 = (ImageView) convertView.findViewById(R.id.infor_top3);
                    holder1.message3 = (TextView) convertView.findViewById(R.id.infor_leaving_message3);
                    convertView.setTag(holder1);
                    break;
                case ITEM_TYEP1:
                    holder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.act_information_item3,null);
                    holder2.title3 = (TextView) convertView.findViewById(R.id.infor_title3);
                    holder2.download3 = (TextView) convertView.findViewById(R.id.infor_download3);
                    holder2.browse_count3 = (TextView) convertView.findViewById(R.id.infor_browse_count3);
                    holder2.imageTop3 = (ImageView) convertView.findViewById(R.id.infor_top3);
                    holder2.message3 = (TextView) convertView.findViewById(R.id.infor_leaving_message3);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case ITEM_TYEP0:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case ITEM_TYEP1:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case ITEM_TYEP0:
                setData1(holder1, position);
                break;
            case ITEM_TYEP1:
                setData2(holder2, position);
                break;
        }
        return convertView;
    }

    private void setData1(ViewHolder1 holder,int i) {

        // In data-saving mode the image section is hidden and the text-only section of the same
        // row is filled instead, so no image is loaded.
        if (UserUtils.getFlowSave()){

            holder.layout1.setVisibility(View.GONE);
            //  展示另一个直接可以显示的布局
            holder.layout2.setVisibility(View.VISIBLE);
            holder.title3.setMaxLines(2);
            //标题
            holder.title3.setText(list.get(i).getTitle());
            //浏览量
            holder.browse_count3.setText(list.get(i).getHit() + mContext.getResources().getString(R.string.browse));
            //发布时间
            holder.download3.setText(list.get(i).getPublishTime());

        }else {

            // Both sections get their visibility set on every bind, because a recycled row may
            // have been left in the other mode.
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);
            //图片
            if ("".equals(list.get(i).getImgUrl()) || list.get(i).getImgUrl() == null)
            {
                holder.image.setVisibility(View.GONE);
                holder.title.setMaxLines(2);

            }else {
                GlideIUtil.loadImage(mContext, list.get(i).getImgUrl(), holder.image, 0);
                holder.image.setVisibility(View.VISIBLE);
                holder.title.setMaxLines(2);
            }
            //标题
            holder.title.setText(list.get(i).getTitle());
            //浏览量
            holder.browse_count.setText(list.get(i).getHit() + mContext.getResources().getString(R.string.browse));
            //发布时间
            holder.download.setText(list.get(i).getPublishTime());

        }
    }

    /**
     * Text-only rows have no image, so they ignore the data-saving setting and are filled the same
     * way every time.
     */
    private void setData2(ViewHolder2 holder,int i){

        holder.title3.setMaxLines(2);
        //标题
        holder.title3.setText(list.get(i).getTitle());
        //浏览量
        holder.browse_count3.setText(list.get(i).getHit() + mContext.getResources().getString(R.string.browse));
        //发布时间
        holder.download3.setText(list.get(i).getPublishTime());

    }

    /**
     * Holds the views of both sections of the image layout. setData1 decides which section is
     * filled and shown.
     */
    class ViewHolder1 {
        private TextView title;
        private TextView download;
        private TextView browse_count;
        private ImageView image;
        private LinearLayout layout1;
        private LinearLayout layout2;
        private TextView title3;
        private TextView download3;
        private TextView browse_count3;
        private ImageView imageTop3;
        private TextView message3;
    }
    
    /**
     * Holds the text-only views of act_information_item3, using the same field names as the
     * text-only section in ViewHolder1.
     */
    class ViewHolder2 {
        private TextView title3;
        private TextView download3;
        private TextView browse_count3;
        private ImageView imageTop3;
        private TextView message3;
    }
}
