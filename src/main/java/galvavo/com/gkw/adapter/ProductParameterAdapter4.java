/*
 * Drives the grid of child parameter values inside each "more parameters" row, where a tap makes
 * the tapped value the one selected entry among this grid's items. The selection is kept in the
 * static ModelSelectionConstant.moreModelsIDList, which holds parameter IDs, and moreModelsName,
 * which holds the BrandParameterDetalis objects themselves. getView chooses the check icon from
 * the item's own flag, the last tapped position and the shared ID list. A tap rewrites the shared
 * lists, redraws the grid and posts a MessageEvent with code 7 on the default EventBus.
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
import galvavo.com.gkw.model.BrandParameterDetalis;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 该适配器是选型中更多参数的适配器
 */


public class ProductParameterAdapter4 extends BaseAdapter {
    private Context mContext;
    private List<BrandParameterDetalis> list  = new ArrayList<>();

    /**
     * Position last tapped in this grid, or -1. ProductParameterAdapter3 creates a new instance on
     * each row bind, so it starts again at -1 then.
     */
    private int index = -1;
    public ProductParameterAdapter4(Context mContext, List<BrandParameterDetalis> mDatas) {
        this.mContext = mContext;
        // Keeps the caller's list reference, so setAllList grows the caller's list too.
        this.list = mDatas;

    }

    public void setList(List<BrandParameterDetalis> mDatas){
        if (mDatas != null) {
            this.list = mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<BrandParameterDetalis> mDatas){
        if (mDatas != null) {
            this.list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list shows no cells.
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
        // Inflates a cell only when there is no recycled view; a recycled view keeps its
        // ViewHolder in the tag.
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
        holder.tv_title.setText(ValidateUtil.replaceBlank(s).trim());
        final int id = list.get(position).getParameterID();
        boolean isSecletion = list.get(position).isSeclection();
        // A flagged item shows checked when nothing has been tapped yet or when it is the last
        // tapped cell. For example, with index 2, a flagged item at position 0 shows unchecked.
        if (isSecletion){
            if (index != -1){
                if (index == position){
                    holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
                }else {
                    holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_aft));
                }
            }else {
                holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
            }
        }else {

            // Unflagged cells start unchecked and turn checked only when their parameter ID is in
            // moreModelsIDList; this keeps a recycled cell from keeping an old check.
            holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_aft));
            //解决imageview复用的bug
            if (ModelSelectionConstant.moreModelsIDList.size() != 0){
                for (int i = 0;i < ModelSelectionConstant.moreModelsIDList.size();i++){
                    if (id == ModelSelectionConstant.moreModelsIDList.get(i)){
                        holder.imageview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_select_true2));
                    }
                }
            }
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int finalID = list.get(position).getParameterID();
                String name = list.get(position).getParameterValue();
                index = position;
                // With a single item, the item is flagged and its ID and object are recorded.
                if (list.size() == 1){
                    list.get(position).setSeclection(true);
                    addDataID(finalID);
                    addData(list.get(position));
                }else if (list.size() > 1){
                    //把所有的都置为false
                    for (int i = 0;i < list.size();i++){
                        // Removes every ID from this grid out of moreModelsIDList and clears those
                        // items' flags, so the tapped item becomes this grid's only recorded
                        // choice.
                        for (int j = 0;j < ModelSelectionConstant.moreModelsIDList.size();j++){
                            if (list.get(i).getParameterID() == ModelSelectionConstant.moreModelsIDList.get(j)){
                                ModelSelectionConstant.moreModelsIDList.remove(j);
                                list.get(i).setSeclection(false);
                            }
                        }
                    }
                    for (int i = 0;i < list.size();i++){
                        for (int j = 0;j < ModelSelectionConstant.moreModelsName.size();j++){
                            // Stored objects are matched by parameter ID rather than by equals.
                            if (list.get(i).getParameterID() == ModelSelectionConstant.moreModelsName.get(j).getParameterID()){
                                ModelSelectionConstant.moreModelsName.remove(j);
                            }
                        }
                    }
                    //然后再赋值
                    addDataID(finalID);
                    // The tapped item is not flagged here; after the redraw it shows checked
                    // because its ID is now in moreModelsIDList.
                    addData(list.get(position));
                }
                notifyDataSetChanged();
                // Notifies EventBus subscribers with code 7 after the redraw has been requested.
                EventBus.getDefault().post(new MessageEvent(7 , ""));
            }
        });
        return convertView;
    }
    /**
     * Appends the ID only when it is absent. For example, [4, 8] plus 8 stays [4, 8], while plus 5
     * it becomes [4, 8, 5].
     */
    private void addDataID(int iD) {
        boolean isAdded = false;
        for (int i = 0;i < ModelSelectionConstant.moreModelsIDList.size();i++){
            if (iD == ModelSelectionConstant.moreModelsIDList.get(i)){
                isAdded = true;
            }
        }
        if (ModelSelectionConstant.moreModelsIDList.size() == 0){
            ModelSelectionConstant.moreModelsIDList.add(iD);
        }else {
            if (!isAdded){
                ModelSelectionConstant.moreModelsIDList.add(iD);
            }
        }
    }
    /**
     * Append-if-absent keyed on getParameterID(), so two distinct objects with the same ID are
     * stored once.
     */
    private void addData(BrandParameterDetalis parameter) {
        int id = parameter.getParameterID();
        boolean isAdded = false;
        for (int i = 0;i < ModelSelectionConstant.moreModelsName.size();i++){
            if (id == ModelSelectionConstant.moreModelsName.get(i).getParameterID()){
                isAdded = true;
            }
        }
        if (ModelSelectionConstant.moreModelsName.size() == 0){
            ModelSelectionConstant.moreModelsName.add(parameter);
        }else {
            if (!isAdded){
                ModelSelectionConstant.moreModelsName.add(parameter);
            }
        }
    }

    class ViewHolder {
        private TextView tv_title;
        private ImageView imageview;
        private LinearLayout layout;
    }
}
