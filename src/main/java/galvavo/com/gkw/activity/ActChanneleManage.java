/*
 * Shows the channel list in a three-column grid whose cells can be dragged through an
 * ItemTouchHelper that passes its touch events to the same adapter. In onCreate, dataList is
 * filled by ChannelUtil.analysisChannel before initView builds the adapter on that list, so the
 * order of those two calls matters. Analytics page start and end are reported in onResume and
 * onPause under the same title string.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ChanneleManageAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.AllInformationType;
import galvavo.com.gkw.utils.ChannelUtil;
import galvavo.com.gkw.view.GridDivider;
import galvavo.com.gkw.view.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多专区
 */

public class ActChanneleManage extends BaseActivity {

    @BindView(R.id.more_type_recyclerview)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter built in initView; it is empty until ChannelUtil.analysisChannel
     * fills it in onCreate.
     */
    private List<AllInformationType> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more_type);
        ButterKnife.bind(this);
        // Runs after binding and before initView, because the adapter is constructed with this
        // list and would otherwise start from an empty one.
        ChannelUtil.analysisChannel(dataList);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.my_channele));
        titleLeftButton.setImageDrawable(getResources().getDrawable(R.drawable.channele_close_btn));
    }

    @Override
    public void initView() {

        final ChanneleManageAdapter channeleManageAdapter = new ChanneleManageAdapter(mContext, dataList);
        // Three columns per row; with vertical orientation, items fill rows left to right.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.background)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Vertical is already the orientation this GridLayoutManager constructor gives, so this
        // call keeps it vertical.
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(channeleManageAdapter);
        recyclerView.setHasFixedSize(true);
        // The callback wraps the same adapter the RecyclerView shows, so drag gestures handled by
        // the helper act on that adapter's data.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(channeleManageAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, which ends the page under the same string resource, so the two
        // names always match.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.my_channele));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.my_channele));
    }
}
