/*
 * Shows the "more parameters" rows of the model selection screen, each row carrying up to four
 * level names and a nested grid of child values. Child values come from list2, matched to the row
 * through parentID. The level-three or level-two ID is used first, then the level-four children
 * are appended to the same list. Each bind builds a fresh ProductParameterAdapter4 for the row's
 * grid, so the grid's selection handling lives in that adapter.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.BrandParameterDetalis;
import galvavo.com.gkw.model.BrandParameterDetalis2;
import galvavo.com.gkw.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 该适配器是选型中更多参数的适配器
 */


public class ProductParameterAdapter3 extends BaseAdapter {
    private Context mContext;
    /**
     * The row entries, one per BrandParameterDetalis2; these set the row count.
     */
    private List<BrandParameterDetalis2> list  = new ArrayList<>();
    /**
     * Flat pool of child values, searched by parentID on every bind; it is never filtered in
     * place.
     */
    private List<BrandParameterDetalis> list2  = new ArrayList<>();
    public ProductParameterAdapter3(Context mContext, List<BrandParameterDetalis2> mlist,List<BrandParameterDetalis> mlist2) {
        this.mContext = mContext;
        this.list = mlist;
        this.list2 = mlist2;

    }

    public void setList(List<BrandParameterDetalis2> mDatas){
        if (mDatas != null) {
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<BrandParameterDetalis2> mDatas){
        if (mDatas != null) {
            this.list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null row list gives zero rows.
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_more_parameter_item, null);
            holder.one_level = (TextView) convertView.findViewById(R.id.more_one_level);
            holder.two_level = (TextView) convertView.findViewById(R.id.more_two_level);
            holder.three_level = (TextView) convertView.findViewById(R.id.more_three_level);
            holder.four_level = (TextView) convertView.findViewById(R.id.more_four_level);
            holder.par_gridview = (MyGridView) convertView.findViewById(R.id.more_gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the row's four level names and the isEnd3 flag that chooses where the grid's
        // children come from.
        String name1 = list.get(position).getParameterName1();
        String name2 = list.get(position).getParameterName2();
        String name3 = list.get(position).getParameterName3();
        String name4 = list.get(position).getParameterName4();
        int isEnd3 = list.get(position).getIsEnd3();
        int isEnd4 = list.get(position).getIsEnd4();
        // Each level label is shown only when its name is non-null and non-empty, and set to GONE
        // otherwise, so a recycled row never shows a stale label.
        if (name1 != null && !"".equals(name1)){
            holder.one_level.setText(name1);
            holder.one_level.setVisibility(View.VISIBLE);
        }else {
            holder.one_level.setVisibility(View.GONE);
        }
        if (name2 != null && !"".equals(name2)){
            holder.two_level.setText(name2);
            holder.two_level.setVisibility(View.VISIBLE);
        }else {
            holder.two_level.setVisibility(View.GONE);
        }
        ProductParameterAdapter4 myGridviewAdapter4;
        // A new list for every bind; entries with a null or empty value are always skipped.
        List<BrandParameterDetalis> list3 = new ArrayList<>();
        // With a level-three name, the grid gets the children whose parentID equals
        // getParameterID3().
        if (name3 != null && !"".equals(name3)){
            holder.three_level.setText(name3);
            holder.three_level.setVisibility(View.VISIBLE);

            for (int i = 0;i < list2.size();i++){
                if (list.get(position).getParameterID3() == list2.get(i).getParentID()){
                    String name = list2.get(i).getParameterValue();
                    if (name != null && !"".equals(name)){
                        list3.add(list2.get(i));
                    }
                }
            }
            myGridviewAdapter4 = new ProductParameterAdapter4(mContext, list3);
            holder.par_gridview.setAdapter(myGridviewAdapter4);
        }else if (isEnd3 == 1){
            holder.three_level.setVisibility(View.GONE);
            for (int i = 0;i < list2.size();i++){
                if (list.get(position).getParameterID2() == list2.get(i).getParentID()){
                   String name = list2.get(i).getParameterValue();
                    if (name == null || "".equals(name)){
                        continue;
                    }else {
                        list3.add(list2.get(i));
                    }
                }
            }
            myGridviewAdapter4 = new ProductParameterAdapter4(mContext, list3);
            holder.par_gridview.setAdapter(myGridviewAdapter4);
        }else {
            holder.three_level.setVisibility(View.GONE);
            myGridviewAdapter4 = new ProductParameterAdapter4(mContext, list3);
            holder.par_gridview.setAdapter(myGridviewAdapter4);
        }

        // Level-four children are appended to the same list3, so a row with both levels shows its
        // level-three or level-two children followed by its level-four ones. A new adapter is set
        // for the combined list.
        if (name4 != null && !"".equals(name4)){
            holder.four_level.setText(name4);
            holder.four_level.setVisibility(View.VISIBLE);
            for (int i = 0;i < list2.size();i++){
                if (list.get(position).getParameterID4() == list2.get(i).getParentID()){
                    String name = list2.get(i).getParameterValue();
                    if (name == null || "".equals(name)){
                        continue;
                    }else {
                        list3.add(list2.get(i));
                    }
                }
            }
            myGridviewAdapter4 = new ProductParameterAdapter4(mContext, list3);
            holder.par_gridview.setAdapter(myGridviewAdapter4);
        }else {
            holder.four_level.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        private TextView one_level;
        private TextView two_level;
        private TextView three_level;
        private TextView four_level;
        private MyGridView par_gridview;
    }
}
