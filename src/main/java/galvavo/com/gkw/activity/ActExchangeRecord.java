/*
 * Shows a list of exchange records handed over by the starting screen, or a placeholder image when
 * there are none. onCreate binds the views, sets the title, then reads the "RECORD" extra and
 * decides which of the two views is visible.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.CangeRecordAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ExchangeRecordRes;

import java.util.List;

public class ActExchangeRecord extends BaseActivity{

    @BindView(R.id.record_listview)
    ListView recordListview;
    @BindView(R.id.record_textview)
    ImageView recordTextview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exchange_record);
        // Binding must come before the code below, which reads recordListview and recordTextview;
        // until bind runs both fields are null.
        ButterKnife.bind(this);
        initTitleBar();
        List<ExchangeRecordRes> recordList2 = (List<ExchangeRecordRes>) getIntent().getSerializableExtra("RECORD");
        // A missing extra and an empty list end the same way: the placeholder image is shown and
        // the list is hidden. Only a list with at least one record gets an adapter.
        if (recordList2==null){
            recordTextview.setVisibility(View.VISIBLE);
            recordListview.setVisibility(View.GONE);
        }else {
            if (recordList2.size()==0){
                recordTextview.setVisibility(View.VISIBLE);
                recordListview.setVisibility(View.GONE);
            }else {
                CangeRecordAdapter myAdapter = new CangeRecordAdapter(mContext, recordList2);
                recordListview.setAdapter(myAdapter);
                recordTextview.setVisibility(View.GONE);
                recordListview.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("兑换记录");
    }
}
