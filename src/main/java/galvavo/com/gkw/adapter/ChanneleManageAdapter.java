/*
 * Backs a RecyclerView of channel entries, each drawn as an icon and a name, and implements the
 * move and dismiss callbacks of ItemTouchHelperAdapter. onItemMove reorders the list by adjacent
 * swaps, notifies the view and passes the new order to ChannelUtil. onItemDismiss removes an
 * entry. The view holder turns its row light grey when selected and clears the colour afterwards.
 * Because the list is held by reference, all changes are made to the caller's list.
 */
package galvavo.com.gkw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.AllInformationType;
import galvavo.com.gkw.utils.ChannelUtil;
import galvavo.com.gkw.view.ItemTouchHelperAdapter;
import galvavo.com.gkw.view.ItemTouchHelperViewHolder;

import java.util.Collections;
import java.util.List;

public class ChanneleManageAdapter extends RecyclerView.Adapter<ChanneleManageAdapter.MyViewHolder> implements ItemTouchHelperAdapter{
    /**
     * This list is public and is changed in place by moves and dismissals.
     */
    public List<AllInformationType> mList ;
    private LayoutInflater inflater;

    private Context mContext;
    public ChanneleManageAdapter(Context context, List<AllInformationType> mDatas){
        this.mList = mDatas;
        mContext=context;
        inflater=LayoutInflater.from(mContext);
    }
    private void setList(List<AllInformationType> mList) {
        this.mList=mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attach set to false gives the row layout params from
        // the RecyclerView without attaching it; the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.act_more_type_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        // A row whose name is null is shown with empty text and no icon.
        if(mList.get(position).getName()!=null){
            viewHolder.text.setText(""+mList.get(position).getName());

            // The name is compared with each tab string in turn using independent ifs, so a later
            // match would win. A name that matches none sets no icon, and the row keeps whatever
            // image the recycled holder showed.
            if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab1))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_toutiao));
            }if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab2))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_yaowen));
            } if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab3))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_new));
            } if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab4))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_zhengce));
            }  if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab5))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_renwu));
            }  if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab7))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_download));
            }  if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab8))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_apply));
            }  if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab9))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_anzhuang));
            }
            if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab10))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_shiyong));
            } if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab11))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_weixiu));
            }if(mList.get(position).getName().equals(mContext.getResources().getString(R.string.zx_tab12))){
                viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pd_video));
            }

        }else{
            viewHolder.text.setText("");
            viewHolder.image.setImageDrawable(null);
        }
    }

   

    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public LinearLayout layout;
        public ImageView image;
        public TextView text;

        public MyViewHolder(View view){
            super(view);
            image=(ImageView)view.findViewById(R.id.more_image);
            text=(TextView)view.findViewById(R.id.more_item_text);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is selected for a drag or swipe.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        /**
         * Colour 0 is fully transparent, so this removes the grey set in onItemSelected.
         */
        @Override
        public void onItemClear() {
            //如果你自定义了背景颜色  这儿记得改回来
            itemView.setBackgroundColor(0);
        }
        
        
		
    }

	@Override
	public void onItemDismiss(int position) {
        // The item is removed first and the view is then notified at the same index, which keeps
        // the adapter count and the view in step.
        mList.remove(position);
        notifyItemRemoved(position);
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Only the target index is checked, so nothing can be dropped at index 0. This check does
		// not stop an item from being dragged away from index 0.
		if(toPosition==0){ //第一个不允许移动

            return false;

        }else{

            // Adjacent swaps carry the moved item one step at a time. Moving from 1 to 3 swaps
            // (1,2) and then (2,3), so the item from 1 ends at 3 and the items from 2 and 3 shift
            // to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i ++) {
                    Collections.swap(mList, i, i + 1);

                }

            } else {
                for (int i = fromPosition; i > toPosition; i --) {

                    Collections.swap(mList, i, i - 1);
                }
            }
            // The view is notified only after all the swaps, and ChannelUtil.modifyChannelInfo
            // then receives the list in its final order.
            notifyItemMoved(fromPosition, toPosition);
//           保存结果

            ChannelUtil.modifyChannelInfo(mList);
            return true;

        }
	}

}
