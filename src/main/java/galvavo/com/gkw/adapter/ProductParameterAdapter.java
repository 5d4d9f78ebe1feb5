/*
 * A list adapter for model parameters. Each row shows up to four level names and a nested grid of
 * parameter values. list holds the rows, and list2 is a flat pool of values fixed at construction.
 * For each row, getView collects into one list the non-empty values from list2 whose parameter ID
 * matches the row's level 2, 3 or 4 ID. After each level it gives that list to a new
 * ProductParameterAdapter2 on the row's MyGridView. Because all levels share the one list, the
 * grid ends up showing the level 2, then 3, then 4 values in that order.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ModelParameter;
import galvavo.com.gkw.model.ProductsSeriesDlsRes;
import galvavo.com.gkw.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ProductParameterAdapter extends BaseAdapter {
    private Context mContext;
    private List<ModelParameter> list = new ArrayList<>();
    /**
     * The value pool is set only by the constructor; setList and setAllList change only the rows.
     */
    private List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> list2 = new ArrayList<>();
    /**
     * Overwritten on every bind and every present level, so it only refers to the grid adapter
     * built last.
     */
    private ProductParameterAdapter2 myGridviewAdapter2;

    public ProductParameterAdapter(Context mContext, List<ModelParameter> mDatas, List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> mDatas2) {
        this.mContext = mContext;
        this.list = mDatas;
        this.list2 = mDatas2;
    }

    /**
     * A null argument keeps the current rows, but the view is still refreshed.
     */
    public void setList(List<ModelParameter> mDatas){
        if(mDatas != null){
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows to the current list in place.
     */
    public void setAllList(List<ModelParameter> mDatas){
        if(mDatas != null){
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and looks up the views only for a new row; a recycled row gets its holder back
        // from the tag.
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_product_parameter_item,null);
            holder.one_level = (TextView)convertView.findViewById(R.id.par_one_level);

            holder.two_level = (TextView)convertView.findViewById(R.id.par_two_level);

            holder.three_level = (TextView)convertView.findViewById(R.id.par_three_level);

            holder.four_level = (TextView)convertView.findViewById(R.id.par_four_level);

            holder.par_gridview = (MyGridView)convertView.findViewById(R.id.par_gridview);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // All four names are read per row; a level label shows only when its name is non-null and
        // non-empty.
        String parameterName1 = list.get(position).getParameterName1();
        String parameterName2 = list.get(position).getParameterName2();
        String parameterName3 = list.get(position).getParameterName3();
        String parameterName4 = list.get(position).getParameterName4();
        if (parameterName1 != null && !"".equals(parameterName1)) {
            holder.one_level.setText(parameterName1);
            holder.one_level.setVisibility(View.VISIBLE);
        } else {
            holder.one_level.setVisibility(View.GONE);
        }
        // A new list on each bind, shared by levels 2 to 4 so their values build up in one grid.
        List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> list3 = new ArrayList<>();
        if (parameterName2 != null && !"".equals(parameterName2)) {
            holder.two_level.setText(parameterName2);
            holder.two_level.setVisibility(View.VISIBLE);
            // Scans the whole pool for each present level. For example, if the row's level-2 ID is
            // 7 and the pool holds IDs 7, 7 and 9 with values "a", "" and "b", only the "a" entry
            // is added.
            for (int i = 0; i < list2.size(); i++) {
                if(list.get(position).getParameterID2() == list2.get(i).getParameterID()){
                    String parameterValue = list2.get(i).getParameterValue();
                    if (parameterValue != null && !"".equals(parameterValue)) {
                        list3.add(list2.get(i));
                    }
                }
            }
            // The grid adapter is built over the values gathered so far; later levels add to the
            // same list.
            myGridviewAdapter2 = new ProductParameterAdapter2(mContext,list3);
            holder.par_gridview.setAdapter(myGridviewAdapter2);

        }else {
            // Start with an empty grid so a recycled row drops its previous item's values. Levels
            // 3 and 4 replace this adapter if present.
            holder.two_level.setVisibility(View.GONE);
            myGridviewAdapter2 = new ProductParameterAdapter2(mContext,list3);
            holder.par_gridview.setAdapter(myGridviewAdapter2);
        }
        // Level 3 values are appended after the level 2 values in the shared list.
        if (parameterName3 != null && !"".equals(parameterName3)) {
            holder.three_level.setText(parameterName3);
            holder.three_level.setVisibility(View.VISIBLE);
            for (int i = 0; i < list2.size(); i++) {
                if(list.get(position).getParameterID3() == list2.get(i).getParameterID()){
                    String parameterValue = list2.get(i).getParameterValue();
                    if (parameterValue != null && !"".equals(parameterValue)) {
                        list3.add(list2.get(i));
                    }
                }
            }
            // Replaces the grid adapter with one over the grown list.
            myGridviewAdapter2 = new ProductParameterAdapter2(mContext,list3);
            holder.par_gridview.setAdapter(myGridviewAdapter2);



        } else {
            holder.three_level.setVisibility(View.GONE);
        }
        // Level 4 values are appended last, after levels 2 and 3.
        if (parameterName4 != null && !"".equals(parameterName4)) {
            holder.four_level.setText(parameterName4);
            holder.four_level.setVisibility(View.VISIBLE);
            for (int i = 0; i < list2.size(); i++) {
                if(list.get(position).getParameterID4() == list2.get(i).getParameterID()){
                    String parameterValue = list2.get(i).getParameterValue();
                    if (parameterValue != null && !"".equals(parameterValue)) {
                        list3.add(list2.get(i));
                    }
                }
            }
            // The final adapter set here covers the values of every present level.
            myGridviewAdapter2 = new ProductParameterAdapter2(mContext,list3);
            holder.par_gridview.setAdapter(myGridviewAdapter2);

        } else {
            holder.four_level.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Caches the four level labels and the nested grid of one row.
     */
    class ViewHolder {

        private TextView one_level, two_level, three_level, four_level;
        private MyGridView par_gridview;
    }
}
