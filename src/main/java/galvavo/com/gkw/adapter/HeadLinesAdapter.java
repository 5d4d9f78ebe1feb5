/*
 * Feeds a ListView of headline items and picks one of three row layouts for each item: a row with
 * an image, an ad row, or a row with no image. getItemViewType chooses the layout from the item's
 * table type, UserUtils.getFlowSave() and the image URL. getView then inflates or reuses the
 * matching holder and passes it to setData1, setData2 or setData3. Each bind reads the item
 * straight from the list field, which setList replaces and setAllList extends, and both of them
 * trigger a redraw.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.UserUtils;

import java.util.List;

public class HeadLinesAdapter extends BaseAdapter {

    /**
     * Layout kinds returned by getItemViewType: 0 is the image row, 1 the ad row and 2 the row
     * without an image. They must stay within 0 to getViewTypeCount() - 1, because ListView uses
     * them to index its pools of recycled views.
     */
    private static final int ITEM_TYEP1=0;
    private static final int ITEM_TYEP2=1;
    private static final int ITEM_TYEP3=2;


    /**
     * Public and held by reference. The constructor and setList store the caller's list without
     * copying it, and setAllList appends into that same object, so the caller's list grows too.
     */
    public List<HeadLinesDetails> list;
    private Context mContext;

    public HeadLinesAdapter(Context context, List<HeadLinesDetails> mDatas) {
        this.mContext = context;
        this.list = mDatas;
    }

    public void setList(List<HeadLinesDetails> mDatas) {
        // A null argument keeps the current list but still notifies, so the view refreshes from
        // the old data.
        if(mDatas!=null) list = mDatas;
        notifyDataSetChanged();
    }

    public void setAllList(List<HeadLinesDetails> mDatas){
        // Appends in place instead of replacing the list. A null argument adds nothing but still
        // redraws.
        if(mDatas!=null) list.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever setList replaces the list.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three ITEM_TYEP values, because ListView keeps a separate recycled-view
        // pool for each type.
        return 3;
    }

    /**
     * Table types 1 to 6 get the image row only when getFlowSave() is false and the image URL is
     * neither null nor empty. Otherwise they get the row with no image, and every other table type
     * gets the ad row. Example: type 3 with getFlowSave() false and URL "a.jpg" gives ITEM_TYEP1,
     * the same item with URL "" gives ITEM_TYEP3, and type 9 gives ITEM_TYEP2.
     */
    @Override
    public int getItemViewType(int position) {
        HeadLinesDetails head = list.get(position);
        int type = head.getTableType();
        String  img = head.getImgUrl();

        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if(UserUtils.getFlowSave()){
                    return ITEM_TYEP3;
                } else{
                    if("".equals(img)||img==null) return ITEM_TYEP3;
                    else
                        return ITEM_TYEP1;
                }
        }
        return ITEM_TYEP2;
    }

    /**
     * Only the holder for this position's type is filled in, and the other two stay null. The cast
     * of getTag() relies on ListView handing back a convertView that was inflated for the same
     * type. That holds because getViewTypeCount and getItemViewType are overridden to match.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder1 holder1 = null;
        ViewHolder3  holder3 = null;
        ViewHolder2  holder2 = null;
        // The type is computed once and then used for inflation, holder lookup and binding, so all
        // three agree even if getFlowSave() changes in between.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case ITEM_TYEP1:
                    holder1 = new ViewHolder1();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.act_information_item, null);
                    holder1.title = convertView.findViewById(R.id.infor_title);
                    holder1.download = convertView.findViewById(R.id.infor_download);
                    holder1.browse_count = convertView.findViewById(R.id.infor_browse_count);
                    holder1.image = convertView.findViewById(R.id.infor_image);
                    holder1.imageTop = convertView.findViewById(R.id.infor_top);
                    holder1.message = convertView.findViewById(R.id.infor_leaving_message);
                    convertView.setTag(holder1);
                    break;
                case ITEM_TYEP2:
                    holder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.act_information_item2, null);
                    holder2.layout = convertView.findViewById(R.id.head2_layout);
                    holder2.title = convertView.findViewById(R.id.head2_title);
                    holder2.image = convertView.findViewById(R.id.head2_adv);
                    convertView.setTag(holder2);
                    break;
                case ITEM_TYEP3:
                    holder3= new ViewHolder3();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.act_information_item3, null);
                    holder3.title3 = convertView.findViewById(R.id.infor_title3);
                    holder3.download3 = convertView.findViewById(R.id.infor_download3);
                    holder3.browse_count3 = convertView.findViewById(R.id.infor_browse_count3);
                    holder3.imageTop3 = convertView.findViewById(R.id.infor_top3);
                    holder3.message3 = convertView.findViewById(R.id.infor_leaving_message3);
                    convertView.setTag(holder3);
                    break;
            }
        } else {
                switch (type) {
                    case ITEM_TYEP1:
                        holder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case ITEM_TYEP2:
                        holder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case ITEM_TYEP3:
                        holder3= (ViewHolder3) convertView.getTag();
                        break;
                    }
        }


        switch (type) {
            case ITEM_TYEP1:
                setData1(holder1,position);
                break;
            case ITEM_TYEP2:
                setData2(holder2,position);
                break;
            case ITEM_TYEP3:
                setData3(holder3,position);
                break;
        }
        return convertView;
    }

    /**
     * 默认图片
     */
    private void setData1(ViewHolder1 holder1,int i){
        // Fills an image row. The image test repeats the one in getItemViewType, so an image loads
        // only when getFlowSave() is false and the URL is set; both other cases hide the image
        // view. The title is capped at 2 lines in every branch.
        if(UserUtils.getFlowSave()){
            holder1.image.setVisibility(View.GONE);
            holder1.title.setMaxLines(2);
        } else{
            if("".equals(list.get(i).getImgUrl())||list.get(i).getImgUrl()==null) {
                holder1.image.setVisibility(View.GONE);
                holder1.title.setMaxLines(2);
            }else {
                GlideIUtil.loadImage(mContext,list.get(i).getImgUrl(),holder1.image,0);
                holder1.image.setVisibility(View.VISIBLE);
                holder1.title.setMaxLines(2);
            }
        }

        // Visibility is set in both branches, so a recycled row never keeps the pin icon from a
        // pinned item.
        if(list.get(i).isIsStick()){
            holder1.imageTop.setVisibility(View.VISIBLE);
        } else{
            holder1.imageTop.setVisibility(View.GONE);
        }
        // Type 5 shows "【paperType】 title" with a reply count and a fixed source label. Example:
        // paperType "技术" gives "【技术】 title". Chars 0 to 4 are then exactly "【技术】", and they take
        // text_style0. The span end follows the paperType's length. Without a paperType the title
        // is shown without the tag.
        if(list.get(i).getTableType()==5){
            if(list.get(i).getPaperType()!=null&&!"".equals(list.get(i).getPaperType())){

                // The typeface is reset to normal because the same TextView may have been set to
                // bold when it last showed an item that was not type 5.
                holder1.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                String str = "【"+ list.get(i).getPaperType()+"】 "+ list.get(i).getTitle();
                int tagEnd = list.get(i).getPaperType().length() + 2;
                SpannableString spannableString= new SpannableString(str);
                spannableString.setSpan( new TextAppearanceSpan(mContext,  R.style.text_style0), 0, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置前4个字的样式
                // The second style span and the color span both start at tagEnd, so they cover the
                // space after the closing bracket as well as the title. Example: paperType "技术"
                // and title "AB" give a 7-char string, and chars 4 to 7, " AB", take text_style1
                // and the fixed color.
                spannableString.setSpan( new TextAppearanceSpan( mContext,  R.style.text_style1),tagEnd, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//根据内容设置主题
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9000")), tagEnd, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                holder1.title.setText(spannableString);

            }else{
                holder1.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder1.title.setText(list.get(i).getTitle());
            }
            // Type-5 rows show the fixed source label and the reply count with its suffix, so 12
            // gives "12留言". The message view is made visible here because binds of other types
            // hide it.
            holder1.download.setText("工控论坛");
            holder1.message.setText(list.get(i).getReplyCount()+"留言");
            holder1.message.setVisibility(View.VISIBLE);
            holder1.browse_count.setText(list.get(i).getHit()+mContext.getResources().getString(R.string.browse));
        } else{
            // Other table types get a bold title, a hidden reply count and the paper type where
            // type-5 rows show the fixed label.
            holder1.title.setText(list.get(i).getTitle());
            holder1.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder1.message.setVisibility(View.GONE);
            holder1.browse_count.setText(list.get(i).getHit()+mContext.getResources().getString(R.string.browse));
            holder1.download.setText(list.get(i).getPaperType());
        }
    }

    /**
     * Fills a row with no image using the same rules as setData1 minus the image handling. That
     * means the pin icon, then either the type-5 tag span and labels or a bold title with the
     * paper type.
     */
    private void setData3(ViewHolder3  holder3,int i){
        if(list.get(i).isIsStick()){
            holder3.imageTop3.setVisibility(View.VISIBLE);
        } else{
            holder3.imageTop3.setVisibility(View.GONE);
        }
        if(list.get(i).getTableType()==5){
            if(list.get(i).getPaperType()!=null&&!"".equals(list.get(i).getPaperType())){
                holder3.title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                String str = "【"+ list.get(i).getPaperType()+"】 "+ list.get(i).getTitle();
                int tagEnd = list.get(i).getPaperType().length() + 2;
                SpannableString spannableString= new SpannableString(str);
                spannableString.setSpan( new TextAppearanceSpan(mContext,  R.style.text_style0), 0, tagEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置前4个字的样式
                spannableString.setSpan( new TextAppearanceSpan( mContext,  R.style.text_style1),tagEnd, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//根据内容设置主题
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9000")), tagEnd, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                holder3.title3.setText(spannableString);

            }else{
                holder3.title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder3.title3.setText(list.get(i).getTitle());
            }
            holder3.download3.setText("工控论坛");
            holder3.message3.setText(list.get(i).getReplyCount()+"留言");
            holder3.message3.setVisibility(View.VISIBLE);
            holder3.browse_count3.setText(list.get(i).getHit()+mContext.getResources().getString(R.string.browse));
        } else{
            holder3.title3.setText(list.get(i).getTitle());
            holder3.title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Hidden here and shown again in the type-5 branch, so recycled rows switch cleanly
            // between the two formats.
            holder3.message3.setVisibility(View.GONE);
            holder3.browse_count3.setText(list.get(i).getHit()+mContext.getResources().getString(R.string.browse));
            holder3.download3.setText(list.get(i).getPaperType());
        }
    }
    /**
     * 广告位
     */
    private void setData2(ViewHolder2  holder2, int i){
        // Fills an ad row, and the title is always set. Only an empty ad image string hides the
        // whole ad layout. Any other value, null included, is handed to GlideIUtil.loadImage and
        // the layout is shown.
        holder2.title.setText(list.get(i).getTitle());
        if(!"".equals(list.get(i).getAdImg())){
            GlideIUtil.loadImage(mContext,list.get(i).getAdImg(),holder2.image,0);
            holder2.layout.setVisibility(View.VISIBLE);
        } else{
            holder2.layout.setVisibility(View.GONE);
        }
    }

    //默认图片
    class ViewHolder1{
        /**
         * Views of act_information_item, looked up once when the row is inflated and reused on
         * every later bind of that view.
         */
        private TextView title,download,message,browse_count;
        private ImageView image,imageTop;
    }

    //广告位
    class ViewHolder2{
        /**
         * Views of act_information_item2. layout is the container that is hidden when there is no
         * ad image.
         */
        private TextView title;
        private ImageView image;
        private LinearLayout layout;
    }
    //无图//
    class ViewHolder3{
        /**
         * Views of act_information_item3. This row has no article image view, only the pin icon.
         */
        private TextView title3,download3,message3,browse_count3;
        private ImageView imageTop3;
    }
}
