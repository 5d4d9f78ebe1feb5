/*
 * Shows the user's photo posts as a paged list with pull-to-refresh and load-more, and opens a
 * full-screen dialog with a post's images and text when a row is tapped. reqCommentInfo sends a
 * signed request tagged 10019, and its reply goes through callBack to initData. initData either
 * replaces or appends rows, depending on isRefreshLoad. A 407 result triggers a timestamp request.
 * That reply comes back as code 10001, which stores the timestamp and requests the same page
 * again. count, isRefreshLoad and urlList are shared by the refresh listener, the callbacks and
 * the dialog.
 */
package galvavo.com.gkw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.PhotoHistoryAdapter;
import galvavo.com.gkw.adapter.PhotoImagePageAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.Photograp;
import galvavo.com.gkw.model.PhotograpDetails;
import galvavo.com.gkw.model.PhotograpRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActPhotoHistory extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.history_listview)
    ListView listview;
    @BindView(R.id.history_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.photo_no_result)
    ImageView noResult;

    /**
     * Current page number, starting at 1. Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int count = 1;
    /**
     * Used only in initData to judge whether the first page was full; requests pass the literal 30
     * instead.
     */
    private int pagesize = 30;
    private PhotoHistoryAdapter myAdapter;
    private int isRefreshLoad = 1; // 刷新/加载 标志  1：刷新与第一页数据  2:加载
    /**
     *  Dialog的数据
     */
    private List<Photograp> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_history);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // The first load asks for page 1 with 30 items.
        reqCommentInfo(count, 30);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(R.string.sui_pai);
    }

    @Override
    public void initView() {
        refresh.setLoadMore(true);
        refresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts with no rows; initData fills it once the first page arrives.
        myAdapter = new PhotoHistoryAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        showMyDialog(position);
    }

    private void reqCommentInfo(int index, int pagesize) {
        // Setting the callback before every request makes sure the 10019 reply reaches this
        // activity's callBack. The same random value is used both for the signature and for the
        // request, so the two must come from one call.
        okHttp.setCallBackResponse(callBack);
        // 获取随机值用于生产sign
        String random = GKParamer.getRandom();
        // 获取参数Map
        Map<String, Object> mapParams = ReqParam.getInstancei().getParam_10022(index, pagesize);
        // 获取请求的Url
        String uri = GKParamer.getUrl("https://api.photoapp.example/base/api/My/GetPhotoList", mapParams);
        // 获取签名
        String sign = GKParamer.getSignParamer(random, mapParams);
        // 发起网络请求
        okHttp.getAsync(this, uri, sign, random, 10019, true);
    }

    /**
     *  网络请求
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int code) {
            // The spinners are stopped first, whatever the reply code.
            stopRefreshLoad();
            switch (code) {
                case 10001:
                    // Code 10001 is the timestamp reply requested after a 407. Once it is stored,
                    // the current page is requested again with 30 items.
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(response, TimeStampRes.class).getTimeStamp()); // 获取时间戳,并保存
                    // The retry uses the current count, so a 407 during load-more asks for the
                    // same page again rather than page 1.
                    reqCommentInfo(count, 30);
                    break;
                case 10019:
                    PhotograpRes photograpRes = GsonHelper.getInstance().fromJson(response, PhotograpRes.class);
                    initData(photograpRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String response, int code) {
            stopRefreshLoad();
            // Only load-more rolls back. For example, if the request for page 3 fails, count
            // returns to 2, and the next pull asks for page 3 again. A failed refresh leaves count
            // at 1.
            if (isRefreshLoad == 2) {
                count--;
            }
        }
    };

    /**
     * 刷新/加载监听
     */
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Resetting to page 1 in mode 1 makes initData replace the rows instead of appending
            // them.
            count = 1;
            isRefreshLoad = 1;
            reqCommentInfo(count, 30);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The page is advanced before the request; onFailureError undoes this if the request
            // fails.
            count++;
            isRefreshLoad = 2;
            reqCommentInfo(count, 30);
        }
    };

    /**
     * 初始化数据
     * @param photo 返回的数据
     */
    public void initData(PhotograpRes photo){
        // Results other than 200 and 407 change nothing here beyond the spinners already stopped
        // in the callback.
        if (photo.getResult() == 200){  //请求数据成功
            List<Photograp> dataList = photo.getData();
            // An empty first page shows the no-result image. An empty later page disables
            // load-more and shows a toast, and keeps the rows already listed.
            if (dataList.size() == 0 && count == 1){
                isShowNoResult(true);   //没有数据显示界面
            }else if (dataList.size() == 0 && count != 1){
                refresh.setLoadMore(false); // 加载更多数为0时，加载更多关闭
                ToastUtils.showShort(mContext, R.string.no_more);
            }else {
                if (isRefreshLoad == 1){ // 为1时显示刷新的第一页数据
                    myAdapter.setList(dataList);
                    // urlList follows the adapter's rows in the same order, so a tapped list
                    // position indexes the matching post in showMyDialog.
                    urlList = dataList;
                }else {
                    myAdapter.setListAll(dataList);
                    // Appending in the same order as setListAll keeps urlList positions aligned
                    // with list rows.
                    urlList.addAll(dataList);
                }
                isShowNoResult(false);
                // With pagesize 30, a first page of 12 items turns load more off. Any non-empty
                // later page turns it back on.
                if (dataList.size() != pagesize && count == 1){
                    refresh.setLoadMore(false); // 加载更多只有第一页数据，加载更多关闭
                }else {
                    refresh.setLoadMore(true);
                }
            }
        }else if (photo.getResult() == 407){ // 407 需要重新请求
            okHttp.setCallBackResponse(callBack);
            // The timestamp reply comes back through callBack as code 10001, which saves it and
            // calls reqCommentInfo again.
            GKParamer.reqTimestamp(ActPhotoHistory.this, okHttp);
        }
    }

    /**
     *  Dialog显示
     */
    private void showMyDialog(int position){
        // Builds a new dialog on every tap, filled from the post at position in urlList.
        final Dialog dialog = new Dialog(ActPhotoHistory.this,R.style.Transparent);

        View view = LayoutInflater.from(mContext).inflate(R.layout.act_photo_home_dialog,null);
        ViewPager viewPager = (ViewPager)view.findViewById(R.id.dialog_iamge); // 图片轮播
        ImageView close = (ImageView) view.findViewById(R.id.dialog_close); // 关闭按钮
        TextView title = (TextView) view.findViewById(R.id.dialog_title); // 标题
        TextView name = (TextView) view.findViewById(R.id.dialog_name); // 用户昵称
        TextView time = (TextView) view.findViewById(R.id.dialog_time); // 发布时间
        TextView content = (TextView) view.findViewById(R.id.dialog_content); // 发布的内容

        //赋值
        List<PhotograpDetails> pList = null;
        // Only the entry whose index equals position is used. If position is past the end of
        // urlList, pList stays null and the text views keep their layout defaults.
        for (int i = 0; i < urlList.size(); i++){
            if (i == position){
                pList = urlList.get(i).getPList();
                title.setText(urlList.get(i).getTitle());
                name.setText(urlList.get(i).getNickName());
                time.setText(urlList.get(i).getCreateTime());
                content.setText(urlList.get(i).getContent());
            }
        }

        // The page adapter receives that post's image list, which is null when no entry matched.
        viewPager.setAdapter(new PhotoImagePageAdapter(mContext, this, pList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//当前选择的哪个图片

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 弹出Dialog
        Display d = getWindowManager().getDefaultDisplay();
        // The dialog content is sized to the full display width and height in pixels.
        int dialogWidth = d.getWidth(); // 宽度
        int dialogHeight = d.getHeight(); // 高度
        //设置宽度高度
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dialogWidth,dialogHeight);
        dialog.setContentView(view, layoutParams);
        dialog.show();

        // 关闭按钮
        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * 加载布局停止控制
     */
    private void stopRefreshLoad() {
        // Three finish calls end whichever state is active: a pull refresh or a load-more.
        refresh.finishRefreshing();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }

    /**
     * 设置是否显示无结果布局
     * @param isShow
     */
    private void isShowNoResult(boolean isShow){
        // The list and the no-result image are shown one at a time, never together.
        if (isShow){
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause using the same page name, so each
        // visit is counted from resume to pause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("\u62cd\u53f2");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("\u62cd\u53f2");
    }
}
