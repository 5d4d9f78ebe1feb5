/*
 * Shows a two-column staggered feed of photo posts fetched page by page, and opens a full-screen
 * dialog with a post's images and text when an item is tapped. Requests go through reqCommentInfo,
 * whose response arrives on callBack with request code 10019 and is parsed and passed to initData.
 * Pull-to-refresh and load-more set count and isRefreshLoad before requesting, and initData reads
 * both to decide whether to replace or append. urlList holds the same items as the adapter so that
 * a tapped position can be looked up in showMyDialog. onStart reloads page one every time the
 * screen comes back into view.
 */
package galvavo.com.gkw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.PhotoImagePageAdapter;
import galvavo.com.gkw.adapter.PhotographHomeAdapter;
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
import galvavo.com.gkw.view.RecyclerViewAddItemOnClickListener;
import galvavo.com.gkw.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActReadilyPhotographHome extends BaseActivity {

    @BindView(R.id.photo_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.photo_refresh)
    MaterialRefreshLayout photoRefresh;

    @BindView(R.id.photo_share)
    LinearLayout photoShare;
    @BindView(R.id.photo_paishi)
    LinearLayout photoPaishi;


    /**
     * Page number sent with each request, starting at 1; it is reset to 1 on start and refresh and
     * incremented on load-more.
     */
    private int count = 1;
    private int pagesize = 20;
    private int isRefreshLoad = 1;// 1:刷新，2 加载更多
    private PhotographHomeAdapter myAdapter;
    private List<Photograp> dataList;
    /**
     * Items currently shown, in adapter order, so the position from a tap indexes the same post;
     * it is replaced on refresh and extended on load-more.
     */
    private List<Photograp> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_readily_photograp_home);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(R.string.sui_pai);
        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.camera_btn));
        titleRightButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts from page 1 on every start, so returning from the camera or history screen
        // shows a fresh first page and drops any later pages.
        count = 1;
        isRefreshLoad = 1;
        reqCommentInfo(count, pagesize);
    }

    @Override
    public void initView() {
        photoRefresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts with no list; items arrive only once the first response reaches
        // initData.
        myAdapter = new PhotographHomeAdapter(mContext, null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        //解决GridLayoutManager瀑布流的时候，突然有空位
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not rearrange items on its own; calling
        // invalidateSpanAssignments on each scroll state change makes it recompute columns so
        // uneven item heights leave no holes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerview.setAdapter(myAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        recyclerview.addItemDecoration(decoration);
        // Taps are detected by a touch listener rather than the adapter, and the reported position
        // is used directly as an index into urlList.
        recyclerview.addOnItemTouchListener(new RecyclerViewAddItemOnClickListener(getApplicationContext(), recyclerview, new RecyclerViewAddItemOnClickListener.OnItemClickListener() {
            @Override
            public void onItemCilck(View view, int position) {
                showMyDialog(position);
            }
        }));
    }

    @OnClick({R.id.photo_share, R.id.photo_paishi, R.id.title_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_paishi:
                toActivity(ActPhotoHistory.class);
                break;
            case R.id.title_right_image:
                toActivity(ActReadilyPhotograph.class);
                break;
        }
    }

    private void reqCommentInfo(int index, int pagesize) {


        String random, url;
        // Registers the callback before each request so the client delivers this request's result
        // to callBack.
        okHttp.setCallBackResponse(callBack);

        String path = "https://api.photo-app.example/base/api/My/GetPhotoList";
        random = GKParamer.getRandom();


        // Builds the query for the given page number and page size; the same map feeds both the
        // URL and the signature made with the random value, so both must come from one map.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10018(index, pagesize);
        url = GKParamer.getUrl(path, param);
        String sign = GKParamer.getSignParamer(random, param);
        // Code 10019 is the value callBack switches on to route the response to initData.
        OkHttpClientManager.getAsync(ActReadilyPhotographHome.this, url, sign, random, 10019, true);
    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            count = 1;
            isRefreshLoad = 1;
            reqCommentInfo(count, pagesize);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Advances to the next page before requesting it; onFailureError rolls this back if
            // the request fails.
            count++;
            isRefreshLoad = 2;
            reqCommentInfo(count, pagesize);
        }
    };

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Stops the refresh or load-more indicator whatever kind of response arrives.
            stopRefreshLoad(photoRefresh);
            switch (what) {
                case 10019:
                    PhotograpRes photograpRes = GsonHelper.getInstance().fromJson(result, PhotograpRes.class);
                    initData(photograpRes);
                    break;
                // A 10001 response carries a timestamp that is saved to preferences, after which
                // the page request is sent again for the current count.
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqCommentInfo(count, pagesize);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad(photoRefresh);
            // Only a failed load-more past page 1 is rolled back: a failure while requesting page
            // 3 sets count back to 2, so the next load-more asks for page 3 again. A failed
            // refresh leaves count at 1.
            if (isRefreshLoad == 2 && count > 1) {
                count--;
            }
            ToastUtils.showShort(mContext, R.string.internal_error);
        }
    };

    public void initData(PhotograpRes photo) {
        // Responses whose result code is not 200 are ignored, leaving the list as it was.
        if (photo.getResult() == 200) {
            dataList = photo.getData();
            // An empty first page turns off load-more silently; an empty later page also turns it
            // off and shows the no-more toast.
            if (dataList.size() == 0 && count == 1) {
                photoRefresh.setLoadMore(false);
            } else if (dataList.size() == 0 && count != 1) {
                photoRefresh.setLoadMore(false);
                ToastUtils.showShort(mContext, R.string.no_more);
            } else {
                // A refresh replaces both the adapter contents and urlList; a load-more appends to
                // both, so positions stay aligned.
                if (isRefreshLoad == 1) {
                    myAdapter.setList(dataList);
                    urlList = dataList;
                } else {
                    myAdapter.setListAll(dataList);
                    urlList.addAll(dataList);
                }
                // Load-more stays on unless page 1 came back short. With pagesize 20, a first page
                // of 12 items turns it off, while a short later page leaves it on until an empty
                // page arrives.
                if (dataList.size() != pagesize && count == 1) {
                    photoRefresh.setLoadMore(false);
                } else {
                    photoRefresh.setLoadMore(true);
                }
            }
        }
    }

    private void showMyDialog(int position) {
        final Dialog dialog = new Dialog(this, R.style.Transparent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_photo_home_dialog, null);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.dialog_iamge);
        ImageView close = (ImageView) view.findViewById(R.id.dialog_close);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView name = (TextView) view.findViewById(R.id.dialog_name);
        TextView time = (TextView) view.findViewById(R.id.dialog_time);
        TextView content = (TextView) view.findViewById(R.id.dialog_content);
        List<PhotograpDetails> pList = null;
        // Picks the post at the tapped position; if position is outside urlList, pList stays null
        // and the text views keep their layout defaults.
        for (int i = 0; i < urlList.size(); i++) {
            if (i == position) {
                pList = urlList.get(i).getPList();
                title.setText(urlList.get(i).getTitle());
                name.setText(urlList.get(i).getNickName());
                time.setText(urlList.get(i).getCreateTime());
                content.setText(urlList.get(i).getContent());
            }
        }

        // The pager receives the selected post's detail list through PhotoImagePageAdapter.
        viewPager.setAdapter(new PhotoImagePageAdapter(mContext, this, pList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The content is sized to the full display width and height so the dialog covers the
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                width, height);

        dialog.setContentView(view, layoutParams);
        dialog.show();
        // The close listener is attached after show() and only dismisses this dialog instance.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start on resume and end on pause under the same page name, so each
        // visible period is counted.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("随手拍主页");
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("随手拍主页");
    }
}
