/*
 * Shows a flat list of parameter categories styled by each row's series value. Series 1 and 2 get
 * fixed colours, with series 2 in bold. Series 3 rows are selectable entries. The bean set through
 * setCategorySetListBean marks the selection: a series-3 row whose categoryID equals that bean's
 * categoryID is drawn in blue on white, and other series-3 rows use grey. setList replaces the
 * list and setAllList appends to it.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.ParametersRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 选参数
 */

public class OneParametersAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParametersRes.DataBean.CategorySetListBean> list = new ArrayList<ParametersRes.DataBean.CategorySetListBean>();

    /**
     * Null means nothing is selected, and then every series-3 row uses the unselected style.
     */
    private ParametersRes.DataBean.CategorySetListBean categorySetListBean = null;

    public OneParametersAdapter(Context context, List<ParametersRes.DataBean.CategorySetListBean> list) {
        mContext = context;
        this.list = list;
    }

    public void setList(List<ParametersRes.DataBean.CategorySetListBean> list){
        if (list != null)
            this.list = list;

        notifyDataSetChanged();
    }

    public void setAllList(List<ParametersRes.DataBean.CategorySetListBean> list){
        if (list != null)
            this.list.addAll(list);

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null? 0 : list.size();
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
            view = LayoutInflater.from(mContext).inflate(R.layout.act_selected_parameters_item1,null);
            holder.name = (TextView) view.findViewById(R.id.parameters_textview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // This is the row's own categoryID. It is compared with the selected bean's categoryID to
        // decide the highlight.
        int parentID = list.get(i).getCategoryID();
        int series = list.get(i).getSeries();

        // Series values other than 1, 2 and 3 get no styling here, so a recycled view keeps the
        // colours and typeface of the row it last showed.
        if (series == 1)
        {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.blue_bg2));
            holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体为正字体

        }else if (series == 2){
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体为粗体
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));

        }else if (series == 3){//设置颜色

            ParametersRes.DataBean.CategorySetListBean bean = getCategorySetListBean();
            if (bean != null) {

                // Only categoryID is compared, so a different bean object with the same ID still
                // counts as selected.
                if (bean.getCategoryID() == parentID) {
                    holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.lan));
                    holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体为正字体
                    holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }else {
                    holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
                    holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体为正字体
                    holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));
                }
            }else {

                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
                holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体为正字体
                holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash8));
            }

            // Only series-3 rows set the size, in the TextView default unit (sp). Rows of series 1
            // and 2 keep whatever size their view last had.
            holder.name.setTextSize(14);//设置字体大小
        }
        holder.name.setText(list.get(i).getCategoryName());
        return view;
    }


    /**
     * Does not notify the adapter. The new highlight appears only after notifyDataSetChanged,
     * setList or another redraw.
     */
    public void setCategorySetListBean(ParametersRes.DataBean.CategorySetListBean categorySetListBean) {
        this.categorySetListBean = categorySetListBean;
    }

    public ParametersRes.DataBean.CategorySetListBean getCategorySetListBean() {
        return categorySetListBean;
    }

    /**
     * Caches the single TextView in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView name;
    }

}
