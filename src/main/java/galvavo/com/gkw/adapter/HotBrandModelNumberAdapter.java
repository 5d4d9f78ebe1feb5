/*
 * Lists product models with their name, their category and a compare button, and records the
 * picked models in the static ModelSelectionConstant.contrastList, which
 * HotBrandModelNumberAdapter2 also writes to. Each bind shows the button as "已选" or "加入对比"
 * depending on that shared list, and each click adds the row's model id to it. When a click on a
 * non-empty list leaves it holding two ids, a MessageEvent with code 6 is posted on the default
 * EventBus.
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
import galvavo.com.gkw.model.ProductModelRes;
import galvavo.com.gkw.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotBrandModelNumberAdapter extends BaseAdapter {

    /**
     * This empty ArrayList is replaced by the constructor argument, which may be null, and
     * getCount and getItem then treat the adapter as empty.
     */
    private List<ProductModelRes.DataBean.ListBean> list=new ArrayList<>();
    private Context mContext;

    public HotBrandModelNumberAdapter(Context context,List<ProductModelRes.DataBean.ListBean> mDatas) {
        mContext = context;
        this.list = mDatas;
    }

    public void setList(List<ProductModelRes.DataBean.ListBean> mDatas) {
        if(mDatas!=null) list = mDatas;
        notifyDataSetChanged();
    }

    public void setAllList(List<ProductModelRes.DataBean.ListBean> mDatas) {
        // Appends into the held list object, which is the caller's own list when it came from the
        // constructor or setList.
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
        holder.xinghao.setText(list.get(position).getModelName());
        holder.leibie.setText(list.get(position).getCategoryName());
        // Text and background are set on every bind from the shared list. A recycled row would
        // otherwise keep the state from another item.
        if(ModelSelectionConstant.contrastList.contains(list.get(position).getModelID())){
            holder.duibi.setText("已选");
            holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style3));
        } else {
            holder.duibi.setText("加入对比");
            holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style));
        }
        // A new listener is set on every bind, so it captures this row's current position and
        // holder rather than those of the item the recycled view showed before.
        holder.duibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  modelId =list.get(position).getModelID();
                // The id is added only when the shared list does not already hold it. Example:
                // with [7], clicking id 9 gives [7, 9]. Clicking id 7 adds nothing.
                if(ModelSelectionConstant.contrastList.size()>0){
                    if(!ModelSelectionConstant.contrastList.contains(modelId)){
                        ModelSelectionConstant.contrastList.add(modelId);
                        holder.duibi.setText("已选");
                        holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style3));
                    }
                    // Checked after every click on a non-empty list, whether or not an id was
                    // added. Example: [7] plus a click on 9 gives size 2 and posts. Clicking 7
                    // again on [7, 9] posts again, and a third id gives size 3, which posts
                    // nothing.
                    if(ModelSelectionConstant.contrastList.size()==2){
                        EventBus.getDefault().post(new MessageEvent(6, ""));
                    }
                } else{
                    // An empty list cannot hold the id yet, so the id is added without a contains
                    // check, and a single id never triggers the event.
                    holder.duibi.setText("已选");
                    ModelSelectionConstant.contrastList.add(modelId);
                    holder.duibi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.login_btn_style3));
                }
                // Logs every id held after the click, one line each.
                for(int i=0;i<ModelSelectionConstant.contrastList.size();i++){
                    LogUtils.v("======已添加 对比参数ID========="+String.valueOf(ModelSelectionConstant.contrastList.get(i)));
                }

            }
        });
        return view;
    }

    class ViewHolder{
        private TextView xinghao,leibie,duibi;
    }
}
