/*
 * Feeds a list view with record rows, each showing three texts taken from an ExchangeRecordRes.
 * setList swaps the held list and setAllList appends into it, and each then redraws. Before
 * filling the three texts, getView colours the second one according to the record's walk-day
 * value.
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
import galvavo.com.gkw.model.ExchangeRecordRes;

import java.util.ArrayList;
import java.util.List;

public class CangeRecordAdapter extends BaseAdapter{
	/**
	 * The constructor overwrites this initial list with its argument. If that argument is null,
	 * the adapter has no list and getCount reports zero.
	 */
	private List<ExchangeRecordRes> list = new ArrayList<>();
    private Context mContext;

    public CangeRecordAdapter(Context context, List<ExchangeRecordRes> mDatas){
        mContext=context;
        this.list=mDatas;
    }


    /**
     * A null input keeps the current list, but the redraw still runs.
     */
    public void setList(List<ExchangeRecordRes> mDatas) {
        if(mDatas!=null){
            list=mDatas;
        }
        notifyDataSetChanged();
    }
    public void setAllList(List<ExchangeRecordRes> mDatas) {
        if(mDatas!=null){
            list.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.act_change_record_item, null);
            holder.bushu=(TextView)convertView.findViewById(R.id.record_item_bushu);
            holder.duihuan=(TextView)convertView.findViewById(R.id.record_item_duihuan);
            holder.time=(TextView)convertView.findViewById(R.id.record_item_time);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        int walkDay=list.get(position).getWalkDay();
        // Values 0, 1 and 2 map to yellow, blue_bg and black2. Any other value sets no colour, so
        // a recycled row keeps whatever colour its previous record gave it.
        switch (walkDay){
            case 0:
                holder.duihuan.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                break;
            case 1:
                holder.duihuan.setTextColor(ContextCompat.getColor(mContext, R.color.blue_bg));
                break;
            case 2:
                holder.duihuan.setTextColor(ContextCompat.getColor(mContext,R.color.black2));
                break;
            default:
                break;
        }
        holder.bushu.setText(list.get(position).getWalkCount());
        holder.duihuan.setText(list.get(position).getExchangeScore());
        holder.time.setText(list.get(position).getWalkTime());
        return convertView;
    }

    /**
     * One instance is created per inflated row and stored as the row's tag, so later getView calls
     * skip the findViewById lookups.
     */
    class ViewHolder{
        private TextView bushu;
        private TextView duihuan;
        private TextView time;
    }
}
