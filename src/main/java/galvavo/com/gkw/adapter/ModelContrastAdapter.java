/*
 * Lays out a specification table from ModelParameterRes rows. Each row may carry a top-level
 * heading, two nested subheadings and a pair of values, and any part that is null is hidden. The
 * row count and the row content come from the first list only. A second list of ContrastRes
 * parameter beans is held alongside it and is replaced together with it in setList. setAllList
 * appends to the first list only.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ContrastRes;
import galvavo.com.gkw.model.ModelParameterRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格参数 adapter
 */

public class ModelContrastAdapter extends BaseAdapter {

    private Context mContext;
    private List<ModelParameterRes> list = new ArrayList<>();
    private List<ContrastRes.DataBean.ModelParameterListBean> list2 = new ArrayList<>();

    public ModelContrastAdapter(Context context, List<ModelParameterRes> list,
                                List<ContrastRes.DataBean.ModelParameterListBean> list2) {
        mContext = context;
        this.list = list;
        this.list2 = list2;
    }

    /**
     * If either argument is null, neither list is replaced, so the two stay paired. The view is
     * still notified.
     */
    public void setList(List<ModelParameterRes> list,
                        List<ContrastRes.DataBean.ModelParameterListBean> list2){
        if (list != null && list2 != null) {
            this.list = list;
            this.list2 = list2;
        }

        notifyDataSetChanged();
    }


    /**
     * Appends in place to the first list, so a list passed in earlier grows as well. The second
     * list is left as it is.
     */
    public void setAllList(List<ModelParameterRes> list){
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
            view = LayoutInflater.from(mContext).inflate(R.layout.act_model_contrast_item,null);
            holder.one_level = (TextView) view.findViewById(R.id.cont_item_one_level);
            holder.two_level = (TextView) view.findViewById(R.id.cont_item_two_level);
            holder.three_level = (TextView) view.findViewById(R.id.cont_item_three_level);
            holder.four_layout = (LinearLayout) view.findViewById(R.id.cont_item_four);
            holder.four_tv1 = (TextView) view.findViewById(R.id.cont_item_four_tv1);
            holder.four_tv2 = (TextView) view.findViewById(R.id.cont_item_four_tv2);
            holder.line = view.findViewById(R.id.cont_item_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String str1 = list.get(i).getParameterName1();//1.
        String str2 = list.get(i).getParameterName2();//1.1.
        String str3 = list.get(i).getParameterName3();//1.1.1.

        // A top-level heading brings the divider line with it, so the line is shown and hidden
        // together with the heading.
        if (str1 != null) {
            holder.one_level.setText(str1);
            holder.one_level.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.one_level.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }

        if (str2 != null) {
            // The prefixes mark the second and third levels. For example, a level-two name
            // "Voltage" shows as "i .Voltage" and a level-three name shows after "ii .".
            holder.two_level.setText("i ." + str2);
            holder.two_level.setVisibility(View.VISIBLE);
        } else {
            holder.two_level.setVisibility(View.GONE);
        }
        if (str3 != null) {
            holder.three_level.setText("ii ." + str3);
            holder.three_level.setVisibility(View.VISIBLE);
        } else {
            holder.three_level.setVisibility(View.GONE);
        }
        //4
        String tv41 = list.get(i).getParameterValue41();
        String tv42 = list.get(i).getParameterValue42();
        // The value pair is hidden only when both values are null. If just one is set, the row
        // still shows and the other TextView is given null.
        if (tv41 == null && tv42 == null)
        {
            holder.four_layout.setVisibility(View.GONE);
        }else
        {

            holder.four_tv1.setText(tv41);
            holder.four_tv2.setText(tv42);

            holder.four_layout.setVisibility(View.VISIBLE);
        }

        // The first row always shows the divider, even without a top-level heading, overriding the
        // hide done in the str1 branch above.
        if (i == 0){
            holder.line.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Caches the row's views in its tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView one_level;
        private TextView two_level;
        private TextView three_level;
        private LinearLayout four_layout;
        private TextView four_tv1;
        private TextView four_tv2;
        private View line;
    }
}
