/*
 * Shows a paged list of product models filtered by the category id, brand id and parameter value
 * passed in the starting intent, and lets the user move on to a comparison screen. Each page is
 * fetched through the shared okHttp callback with request code 10080. A result of 407 triggers a
 * timestamp request with code 10001, whose success stores the timestamp and repeats the same page
 * request. Pulling up to load more raises the page index and switches to append mode, and a failed
 * load-more rolls the index back. An EventBus message of type 6 opens a dialog that either opens
 * the comparison screen or clears the shared ModelSelectionConstant.contrastList, which is also
 * cleared when the activity is destroyed.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.HotBrandModelNumberAdapter2;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.MoreModelsDetails;
import galvavo.com.gkw.model.MoreModelsRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog3;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 型号列表
 */
public class ActModelContrastList extends BaseActivity {
    @BindView(R.id.contrast_listview1)
    ListView                    listview;
    @BindView(R.id.contrast_refresh1)
    MaterialRefreshLayout       myRefresh;
    private HotBrandModelNumberAdapter2 myAdapter;//适配器

    /**
     * Page number sent with each request; it starts at 1 and is changed only by load-more and by
     * its rollback on failure.
     */
    private int pageindex = 1; //页码
    private int pagesize  = 30;//每页条数
    /**
     * Decides how the next response is applied: 1 replaces the adapter list, 2 appends and ends
     * the load-more animation. It is set to 2 on the first pull-up, and nothing here sets it back
     * to 1.
     */
    private int isRefreshLoad = 1;//1 刷新,2 加载更多
    private int category_id;
    private int brand_id;
    private String parameter_value1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_model_contrast_list);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // Must run after initView, because reading the extras fires the first request right away,
        // and its response is written into myAdapter.
        getIntents();
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("型号");
    }

    @Override
    public void initView() {
        myRefresh.setMaterialRefreshListener(refreshListener);
        myRefresh.isUpRefresh(false);
        myAdapter = new HotBrandModelNumberAdapter2(mContext, null);
        listview.setAdapter(myAdapter);
    }

    private void getIntents() {
        Intent myIntent = getIntent();
        category_id = myIntent.getIntExtra("CATEGORY_ID", 0);
        brand_id = myIntent.getIntExtra("BRAND_ID", 0);
        parameter_value1 = myIntent.getStringExtra("PARAMETER_VALUE");
        // 分类id 品牌id 参数值
        reqGetSelectByParamModelList();
    }
    //接收消息
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        LogUtils.v("======接收消息==========" + event.type);
        if (event.type == 6) {
            isContrast();
        }
    }
    /**
     * 根据筛选条件分页获取型号列表
     */
    private void reqGetSelectByParamModelList() {
        // The callback is set again before each request because okHttp is shared, and the 407 path
        // also sets it before requesting the timestamp.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> stringObjectMap = ReqParam.getInstancei().getParam_10068(category_id, brand_id, parameter_value1, pageindex, pagesize);
        String url = GKParamer.getUrl("https://api.industrial-portal.example/base/api/Select/GetSelectByParamModelList", stringObjectMap);
        String sign = GKParamer.getSignParamer(random, stringObjectMap);
        OkHttpClientManager.getAsync(this, url, sign, random, 10080, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String reqResult, int requestCode) {
            switch (requestCode) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(reqResult, TimeStampRes.class);
                    String timestamp = timeStampRes.getTimeStamp();
                    SpUtils.setString("timestamp", timestamp);
                    // Repeats the model-list request for the same page index once the timestamp
                    // has been saved.
                    reqGetSelectByParamModelList();
                    break;

                case 10080:
                    MoreModelsRes models = GsonHelper.getInstance().fromJson(reqResult, MoreModelsRes.class);
                    setData2(models);
                    break;
            }
        }

        @Override
        public void onFailureError(String errorReason, int requestCode) {
            if (isRefreshLoad == 2) {
                // Undoes the increment from onRefreshLoadMore so the next pull asks for the same
                // page again; for example, if page 3 fails, the index goes back to 2 and the next
                // pull requests 3 again.
                pageindex--;
                myRefresh.finishRefreshLoadMore();
            }
        }
    };
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            pageindex++;
            isRefreshLoad = 2;
            reqGetSelectByParamModelList();
        }
    };
    /**
     * 设置列表数据
     **/
    private void setData2(MoreModelsRes models) {
        if (models == null) {
            return;
        }
        int result = models.getResult();
        if (result == 200) {
            MoreModelsRes.DataBean data2 = models.getData();
            int pdCount = data2.getProductModelCount();

            if (pdCount == 0) {
            } else if (pdCount >= 0) {
                List<MoreModelsDetails> list = data2.getProductModelList();
                if (isRefreshLoad == 1) {
                    myAdapter.setList(list);
                } else {
                    myAdapter.setAllList(list);
                    myRefresh.finishRefreshLoadMore();
                }
                // A full page of 30 items, matching pagesize, means more data may follow, so
                // load-more stays on; a page of 12 items is treated as the last one and load-more
                // is turned off.
                if (list.size() == 30) {
                    myRefresh.setLoadMore(true);
                } else if (list.size() < 30) {
                    myRefresh.setLoadMore(false);
                }
            }
        } else if (result == 407) {
            // Starts the timestamp request; its 10001 response in callBack then re-issues this
            // page request.
            okHttp.setCallBackResponse(callBack);
            GKParamer.reqTimestamp(this, okHttp);
        }

    }

    private void isContrast() {
        final HintDialog3 myDialog = new HintDialog3(ActModelContrastList.this);
        myDialog.setMessage("是否前往对比页面");
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog3.OnHintDialogListener3() {
            @Override
            public void confirm() {
                toActivity(ActModelContrast.class);
                myDialog.dismiss();
                myAdapter.notifyDataSetChanged();
                LogUtils.v("===============跳=====对比=============");
            }

            @Override
            public void cancel() {
                // Declining empties the shared selection so the user can choose again, and the
                // list is then redrawn.
                ModelSelectionConstant.contrastList.clear();//清除保存数据
                myDialog.dismiss();
                myAdapter.notifyDataSetChanged();
                LogUtils.v("===============重新=====选择=============");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clearing the static list here stops this screen's selection from carrying over into
        // later uses of it.
        ModelSelectionConstant.contrastList.clear();
    }

}
