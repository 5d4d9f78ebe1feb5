/*
 * Backs a list of model parameter values in which tapping a row makes it the one selected entry
 * for this list. The selection is kept in two static lists in ModelSelectionConstant: ID_LIST for
 * model IDs and parameterName for the values. getView draws each row's check icon from the item's
 * own flag or, failing that, from whether its ID is in ID_LIST. A tap rewrites those shared lists,
 * redraws the list and posts a MessageEvent with code 5 on the default EventBus.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.ProductsSeriesDlsRes;
import galvavo.com.gkw.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 该适配器是选型中型号参数的适配器
 */


public class ProductParameterAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the list reference the caller passed in, not a copy, so setAllList appends into the
     * caller's own list.
     */
    private List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> list = new ArrayList<>();
    /**
     * Position of the row last tapped in this adapter; -1 until the first tap.
     */
    private int index = -1;
    public ProductParameterAdapter2(Context mContext, List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> mDatas) {
        this.mContext = mContext;
        this.list = mDatas;
    }

    /**
     * A null argument keeps the current list, but the view is still told to refresh.
     */
    public void setList(List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> mDatas){
        if (mDatas != null) {
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> mDatas){
        if (mDatas != null) {
            this.list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when there is no recycled view to reuse; the ViewHolder stored as
        // the view's tag saves repeated findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_product_parameter_item2, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.par_linear_layout);
            holder.imageview = (ImageView) convertView.findViewById(R.id.par_item2_imageview);
            holder.tv_title = (TextView) convertView.findViewById(R.id.par_item2_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String s = list.get(position).getParameterValue();

        // The value is passed through ValidateUtil.replaceBlank and then trimmed before it is
        // shown.
        holder.tv_title.setText(ValidateUtil.replaceBlank(s).trim());
        final int id = list.get(position).getModelID();
        boolean isSecletion = list.get(position).isSeclection();
        // Items whose own flag is set end up with the checked icon.
        if (isSecletion){
            if (index != -1){
                if (index == position){
                    holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
                }else {
                    holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_aft));
                }
            }
            holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
        }else {

            // Starts from the unchecked icon so a recycled view never keeps the previous row's
            // check; it turns checked only if this row's model ID is found in the shared ID_LIST.
            holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_aft));
            //解决imageview复用的bug
            if (ModelSelectionConstant.ID_LIST.size() != 0){
                for (int i = 0;i < ModelSelectionConstant.ID_LIST.size();i++){
                    if (id == ModelSelectionConstant.ID_LIST.get(i)){
                        holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
                    }
                }
            }
        }
        // The listener captures the position, so it acts on whichever item sits at that position
        // when the tap happens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int finalID = list.get(position).getModelID();
                String name = list.get(position).getParameterValue();
                index = position;
                // With a single item, the item itself is flagged selected and its ID and value are
                // recorded.
                if (list.size() == 1){
                    list.get(position).setSeclection(true);
                    addDataID(finalID);
                    addDataName(name);
                }else if (list.size() > 1){
                    //把所有的都置为false
                    for (int i = 0;i < list.size();i++){
                        // Drops every ID that belongs to this list from ID_LIST and clears those
                        // items' flags, so only the tapped item stays recorded for this list.
                        for (int j = 0;j < ModelSelectionConstant.ID_LIST.size();j++){
                            if (list.get(i).getModelID() == ModelSelectionConstant.ID_LIST.get(j)){
                                ModelSelectionConstant.ID_LIST.remove(j);
                                list.get(i).setSeclection(false);
                            }
                        }
                    }
                    for (int i = 0;i < list.size();i++){
                        for (int j = 0;j < ModelSelectionConstant.parameterName.size();j++){
                            if (list.get(i).getParameterValue().equals(ModelSelectionConstant.parameterName.get(j))){
                                ModelSelectionConstant.parameterName.remove(j);
                            }
                        }
                    }
                    //然后再赋值
                    addDataID(finalID);
                    addDataName(name);
                }
                // Redraws the rows first, then notifies EventBus subscribers with code 5.
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(5 , ""));
            }
        });
        return convertView;
    }
    /**
     * Appends the ID only if it is absent. For example, ID_LIST [3, 7] stays unchanged when 7 is
     * added and becomes [3, 7, 9] when 9 is added. The empty-list branch reaches the same result
     * as the not-found branch.
     */
    private void addDataID(int iD) {
        boolean isAdded = false;
        for (int i = 0;i < ModelSelectionConstant.ID_LIST.size();i++){
            if (iD == ModelSelectionConstant.ID_LIST.get(i)){
                isAdded = true;
            }
        }
        if (ModelSelectionConstant.ID_LIST.size() == 0){
            ModelSelectionConstant.ID_LIST.add(iD);
        }else {
            if (!isAdded){
                ModelSelectionConstant.ID_LIST.add(iD);
            }
        }
    }

    /**
     * Same append-if-absent rule as addDataID, matching names by equals against parameterName.
     */
    private void addDataName(String name) {
        boolean isAdded = false;
        for (int i = 0;i < ModelSelectionConstant.parameterName.size();i++){
            if (name.equals(ModelSelectionConstant.parameterName.get(i))){
                isAdded = true;
            }
        }
        if (ModelSelectionConstant.parameterName.size() == 0){
            ModelSelectionConstant.parameterName.add(name);
        }else {
            if (!isAdded){
                ModelSelectionConstant.parameterName.add(name);
            }
        }
    }

    class ViewHolder {
        private TextView tv_title;
        private ImageView imageview;
        private LinearLayout layout;
    }
}
