/*
 * Renders a headline feed in which each HeadLinesDetails becomes a row with a title, a source
 * label, a view count, an optional thumbnail and a pin marker. Rows with tableType 5 get forum
 * styling: a coloured bracketed tag before the title, normal weight, and a visible reply count.
 * All other rows show a bold title with the paper type as the label. setList replaces the backing
 * list, setAllList appends to it, and both notify the view. The data-saving setting from UserUtils
 * is checked on every bind, so thumbnails are hidden as soon as that setting is on.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.UserUtils;

import java.util.List;

/**
 * 资讯头条 adapter
 */

public class InformHeadLinesAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Public and may be null if null was given to the constructor. getCount and getItem guard
     * against null, but setAllList calls addAll on it, so it must already be a mutable, non-null
     * list before appending.
     */
    public List<HeadLinesDetails> list ;

    public InformHeadLinesAdapter(Context context, List<HeadLinesDetails> list) {
        mContext = context;
        this.list = list;
    }

    public void setList(List<HeadLinesDetails> list){
        if (list != null)
            this.list = list;

        notifyDataSetChanged();
    }

    /**
     * Appends in place to the stored reference. The list the caller passed earlier to the
     * constructor or setList therefore grows too, because no copy is kept.
     */
    public void setAllList(List<HeadLinesDetails> list){
        if (list != null)
            this.list.addAll(list);

        notifyDataSetChanged();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.act_information_item,null);
            holder.title = (TextView) view.findViewById(R.id.infor_title);
            holder.download = (TextView) view.findViewById(R.id.infor_download);
            holder.browse_count = (TextView) view.findViewById(R.id.infor_browse_count);
            holder.image = (ImageView) view.findViewById(R.id.infor_image);
            holder.imageTop = (ImageView) view.findViewById(R.id.infor_top);
            holder.message = (TextView) view.findViewById(R.id.infor_leaving_message);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // In data-saving mode the thumbnail is hidden whatever imgUrl holds, so no image load is
        // started.
        if (UserUtils.getFlowSave()){   //省流量模式的判断
            holder.image.setVisibility(View.GONE);
            holder.title.setMaxLines(2);
        }else {
            //图片
            if ("".equals(list.get(i).getImgUrl()) || list.get(i).getImgUrl() == null)
            {
                holder.image.setVisibility(View.GONE);
                holder.title.setMaxLines(2);

            }else {

                // Visibility is set on every path because the row view may be recycled from an
                // item that was in the other state.
                GlideIUtil.loadImage(mContext, list.get(i).getImgUrl(), holder.image, 0);
                holder.image.setVisibility(View.VISIBLE);
                holder.title.setMaxLines(2);

            }
        }
        //置顶
        if (list.get(i).isIsStick())
        {
            // Both branches set the marker explicitly so a recycled row from a pinned item does
            // not keep it.
            holder.imageTop.setVisibility(View.VISIBLE);
        }else {
            holder.imageTop.setVisibility(View.GONE);
        }


        // Every branch below sets the typeface, the label and the message visibility, because a
        // recycled view may come from the other kind of row.
        if (list.get(i).getTableType() == 5)
        {
            //工控论坛

            if (list.get(i).getPaperType() != null && !"".equals(list.get(i).getPaperType()))
            {
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The span indexes below follow the paper type's length: "【type】 " puts
                // the bracketed tag at 0–tagEnd, and the space plus the title start at index tagEnd.
                String str = "【" + list.get(i).getPaperType() + "】 " + list.get(i).getTitle();
                // Example: paper type "AB" gives "【AB】 title" and tagEnd 4. Indexes 0–3 ("【AB】")
                // get text_style0, and everything from index 4 (the space) to the end gets
                // text_style1 plus the orange colour.
                int tagEnd = list.get(i).getPaperType().length() + 2;
                SpannableString spannable = new SpannableString(str);
                spannable.setSpan(new TextAppearanceSpan(mContext, R.style.text_style0),
                        0, tagEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new TextAppearanceSpan(mContext, R.style.text_style1),
                        tagEnd, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //  设置话题切换颜色  将其余内容字体染为橘黄
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9000")), tagEnd,
                        spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(spannable);

            }else {
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.title.setText(list.get(i).getTitle());
            }
            // Forum rows use a fixed label instead of the paper type, because the paper type
            // already appears in the title tag.
            holder.download.setText("工控论坛");
            holder.message.setText(list.get(i).getReplyCount() + "留言");
            // Made visible here and hidden in the other branch, keeping recycled rows consistent.
            holder.message.setVisibility(View.VISIBLE);
            holder.browse_count.setText(list.get(i).getHit() + mContext.getResources().getString(R.string.browse));

        }else {

            // Non-forum rows get the plain title with no spans, which replaces any spannable left
            // over from a recycled forum row.
            holder.title.setText(list.get(i).getTitle());// 展示标题
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 设置标题字体为粗体
            holder.message.setVisibility(View.GONE);// 留言隐藏
            holder.browse_count.setText(list.get(i).getHit() + mContext.getResources().getString(R.string.browse));// 浏览次数
            holder.download.setText(list.get(i).getPaperType());// 期刊类型
        }

        return view;
    }

    /**
     * Caches the view lookups of one inflated row in its tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView title;
        private TextView download;
        private TextView browse_count;
        private ImageView image;
        private ImageView imageTop;
        private TextView message;
    }

}
