/*
 * A ListView adapter that draws a flat list of category entries and styles each row by the entry's
 * series level (4, 5 or 6) and its isEnd flag. The constructor or setList sets the backing list,
 * and setAllList appends to it. On each bind, getView reads series and isEnd and picks the top
 * divider's visibility, the text size, bold or normal weight, and whether the side image shows.
 * Rows with any other series value get only their name text set.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ParametersRes;

import java.util.ArrayList;
import java.util.List;

public class OneParametersAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * This starting empty list is replaced by the constructor argument, which may be null;
     * getCount and getItem check for null.
     */
    private List<ParametersRes.DataBean.CategorySetListBean> list = new ArrayList<>();

    public OneParametersAdapter2(Context mContext, List<ParametersRes.DataBean.CategorySetListBean> mDatas) {
        this.mContext = mContext;
        // Keeps the caller's list reference, so later appends through setAllList also show up in
        // the caller's list.
        this.list = mDatas;
    }

    /**
     * A null argument keeps the current list, but the view is still refreshed.
     */
    public void setList(List<ParametersRes.DataBean.CategorySetListBean> mDatas){
        if(mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place instead of replacing it.
     */
    public void setAllList(List<ParametersRes.DataBean.CategorySetListBean> mDatas){
        if(mDatas != null){
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up the child views only for a new row; a recycled row gets its cached
        // holder back from the view tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_selected_parameters_item2,null);
            holder.view1 = (View) convertView.findViewById(R.id.par_view1);
            holder.view2 = (View) convertView.findViewById(R.id.par_view2);
            holder.name = (TextView)convertView.findViewById(R.id.par_tv);
            holder.imageview = (ImageView) convertView.findViewById(R.id.par_image);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both values are read fresh on every bind, because a recycled row may have held an entry
        // from another level.
        int series = list.get(position).getSeries();
        int isEnd = list.get(position).getIsEnd();

        // Series 4 rows are the headers: bold 15sp text, with the image shown only when isEnd is
        // 1.
        if (series == 4){
            if (isEnd == 1){

                // Hides the divider above the first row so the list does not start with a line;
                // for example position 0 gets GONE and position 3 gets VISIBLE.
                if (position == 0){
                    holder.view1.setVisibility(View.GONE);

                }else {
                    holder.view1.setVisibility(View.VISIBLE);
                }

                holder.name.setTextSize(15F);
                // 使用系统的typeface 来改变外观
                Typeface typeFace =Typeface.defaultFromStyle(Typeface.BOLD);
                holder.name.setTypeface(typeFace);
                holder.imageview.setVisibility(View.VISIBLE);

            }else {

                if (position == 0){
                    holder.view1.setVisibility(View.GONE);

                }else {
                    holder.view1.setVisibility(View.VISIBLE);
                }
                holder.name.setTextSize(15F);
                // 使用系统的typeface 来改变外观
                Typeface typeFace =Typeface.defaultFromStyle(Typeface.BOLD);
                holder.name.setTypeface(typeFace);
                holder.imageview.setVisibility(View.GONE);
            }

        }else if (series == 5){
            // Series 5 rows always show the divider and use normal-weight 15sp text; isEnd only
            // decides the image.
            if (isEnd == 1){
                holder.view1.setVisibility(View.VISIBLE);
                holder.name.setTextSize(15F);
                // 使用系统的typeface 来改变外观
                Typeface typeFace =Typeface.defaultFromStyle(Typeface.NORMAL);
                holder.name.setTypeface(typeFace);
                holder.imageview.setVisibility(View.VISIBLE);

            }else {

                holder.view1.setVisibility(View.VISIBLE);
                holder.name.setTextSize(15F);
                // 使用系统的typeface 来改变外观
                Typeface typeFace =Typeface.defaultFromStyle(Typeface.NORMAL);
                holder.name.setTypeface(typeFace);
                holder.imageview.setVisibility(View.GONE);
            }
        }else if (series == 6){

            // Series 6 rows have no divider, use smaller 13sp normal text, and always show the
            // image whatever isEnd is.
            holder.view1.setVisibility(View.GONE);
                holder.name.setTextSize(13F);
                // 使用系统的typeface 来改变外观
                Typeface typeFace =Typeface.defaultFromStyle(Typeface.NORMAL);
                holder.name.setTypeface(typeFace);
                holder.imageview.setVisibility(View.VISIBLE);

        }


        // The name is set for every row, including those with a series outside 4 to 6.
        holder.name.setText(list.get(position).getCategoryName());

        return convertView;
    }
    /**
     * Holds the child views of one inflated row and is stored in that row's tag for reuse.
     */
    class ViewHolder {
        private View view1,view2;
        private TextView name;
        private ImageView imageview;

    }
}
