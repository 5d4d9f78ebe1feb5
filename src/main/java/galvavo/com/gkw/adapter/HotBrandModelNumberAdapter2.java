/*
 * Lists further product models by product name, each with a compare button that adds the row's
 * model id to the static ModelSelectionConstant.contrastList, the same list
 * HotBrandModelNumberAdapter uses. When a click on a non-empty list leaves it holding two ids, a
 * MessageEvent with code 6 is posted on the default EventBus. Rows are bound from the list field,
 * which setList replaces and setAllList extends in place.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.MoreModelsDetails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多型号
 */
public class HotBrandModelNumberAdapter2 extends BaseAdapter {

    /**
     * Replaced by the constructor argument without copying. A null argument makes the adapter
     * empty.
     */
    private List<MoreModelsDetails> list= new ArrayList<>();
    private Context mContext;

    public HotBrandModelNumberAdapter2(Context context,List<MoreModelsDetails> mDatas) {
        mContext = context;
        this.list = mDatas;
    }

    public void setList(List<MoreModelsDetails> mDatas) {
        if(mDatas!=null) list = mDatas;
        notifyDataSetChanged();
    }

    public void setAllList(List<MoreModelsDetails> mDatas) {
        if(mDatas!=null) list.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.act_brand_model_number_item, null);
            holder.xinghao = view.findViewById(R.id.model_item_xh);
            holder.leibie = view.findViewById(R.id.model_item_lb);
            holder.duibi = view.findViewById(R.id.model_item_db);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.xinghao.setText(list.get(position).getProductsName());
        // INVISIBLE keeps the category view's space in the shared row layout while showing
        // nothing.
        holder.leibie.setVisibility(View.INVISIBLE);
        // The button is reset on every bind without checking contrastList, so a row shows "已选"
        // only between its click and its next rebind.
        holder.duibi.setText("加入对比");
        holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style));
        // Replaced on each bind, so the click acts on this row's position and holder rather than
        // on the item a recycled view showed before.
        holder.duibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  modelId =list.get(position).getModelID();
                // The shared list grows only if the id is not already held. Example: with [7],
                // clicking id 9 gives [7, 9]. Clicking id 7 adds nothing.
                if(ModelSelectionConstant.contrastList.size()>0){
                    if(!ModelSelectionConstant.contrastList.contains(modelId)){
                        holder.duibi.setText("已选");
                        ModelSelectionConstant.contrastList.add(modelId);
                        holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style3));
                    }
                    // Runs after every click on a non-empty list, whether an id was added or not.
                    // [7] plus id 9 gives [7, 9] and posts, clicking 7 on [7, 9] posts again, and
                    // size 3 posts nothing.
                    if(ModelSelectionConstant.contrastList.size()==2){
                        EventBus.getDefault().post(new MessageEvent(6, ""));
                    }
                } else{
                    // On an empty list the id is added directly, and with only one id no event is
                    // posted.
                    holder.duibi.setText("已选");
                    ModelSelectionConstant.contrastList.add(modelId);
                    holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style3));
                }
            }
        });
        return view;
    }

    class ViewHolder{
        private TextView xinghao,leibie,duibi;
    }
}
