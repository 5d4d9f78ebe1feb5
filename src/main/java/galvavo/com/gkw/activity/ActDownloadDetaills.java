/*
 * Shows the detail page of one downloadable document. It reads the item id, table type and source
 * from the launching Intent, fetches the details and fills the views, then lets the user favorite,
 * comment, share, preview images and download the attachment. Every server call goes through the
 * inherited okHttp client with the one callBack registered just before sending. Each request
 * passes its own numeric tag, which callBack's switch uses to pick the parser and the next step.
 * The details reply fills detailsData, which the favorite, comment, share and download paths all
 * read, so those actions depend on that reply having arrived. A paid download chains several
 * calls: deduct points, start the file download, record the download, then refresh the
 * already-downloaded flag.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.DownLoadRecyclerViewAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.DeductPointRes;
import galvavo.com.gkw.model.DownPic;
import galvavo.com.gkw.model.HeadDetails;
import galvavo.com.gkw.model.HeadDetailsRes;
import galvavo.com.gkw.model.IntegralMpDetails;
import galvavo.com.gkw.model.IntegralMpRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog;
import galvavo.com.gkw.utils.HintDialog2;
import galvavo.com.gkw.utils.JurisdictionUtil;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.view.CommentPopWindow;
import galvavo.com.gkw.view.RecyclerViewAddItemOnClickListener;
import galvavo.com.gkw.view.ShareView;
import galvavo.com.gkw.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnTouchListener only so the synopsis text can scroll inside its parent; see onTouch.
 */
public class ActDownloadDetaills extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.down_title)
    TextView downTitle;
    @BindView(R.id.head_sub_title)
    TextView subTitle;
    @BindView(R.id.down_crux)
    TextView downCrux;
    @BindView(R.id.down_tsource)
    TextView downTsource;
    @BindView(R.id.down_browse)
    TextView downBrowse;
    @BindView(R.id.down_accredit)
    TextView downAccredit;
    @BindView(R.id.down_format)
    TextView downFormat;
    @BindView(R.id.down_size)
    TextView downSize;
    @BindView(R.id.down_time)
    TextView downTime;
    @BindView(R.id.down_synopsis)
    TextView downSynopsis;
    @BindView(R.id.down_preview)
    TextView downPreview;
    @BindView(R.id.down_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.head_dls_number2)
    TextView number2;
    @BindView(R.id.collection_btn)
    LinearLayout collectionBtn;
    @BindView(R.id.down_whole)
    RelativeLayout downWhole;
    @BindView(R.id.down_comm_image)
    ImageView commImage;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.more_comment_btn)
    LinearLayout moreCommentBtn;
    /**
     * Item id from the Intent extra "ID", defaulting to 0; sent with the details request.
     */
    private int id;

    /**
     * Set by the permission listener registered in getIntents; downLoad stops with a toast while
     * it is false.
     */
    private boolean isAgree = false;

    /**
     * Only the value 2 changes the title text; any other value, including the default 0, shows the
     * download title.
     */
    private int source_type;
    /**
     * Chooses the type argument for the favorite, comment and is-favorite requests, which handle
     * the values 1 to 4, and is forwarded to the comment listing.
     */
    private int table_type;
    private DownLoadRecyclerViewAdapter myAdapter;
    /**
     * data is assigned in initData and checked before deducting points; detailsData is assigned
     * just before initData from the same response, so both refer to one HeadDetails.
     */
    private HeadDetails data;
    private HeadDetails detailsData;
    private CommentPopWindow popWindow;

    /**
     * Raw list of picture URLs, rebuilt on each details reply and handed to the preview screen as
     * a string array extra.
     */
    private ArrayList imageList = new ArrayList<>();
    /**
     * Filled by the already-downloaded check; when true, a paid file downloads again without
     * another points deduction.
     */
    private boolean isDownLoaded = false;

    /**
     * The user's point details from the points request; for a paid file, downLoad does nothing
     * until this has arrived.
     */
    private IntegralMpDetails mpData;

    /**
     * 2 means collected and is set by isCollectionSuccess; the favorite button picks add or cancel
     * from this value.
     */
    private int isCollection = 1;//不是收藏状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras must be read before initTitleBar, which picks the title from source_type,
        // and before reqDetails, which sends id and table_type; this call also starts the storage
        // permission request.
        getIntents();
        setContentView(R.layout.act_download_details);
        ButterKnife.bind(this);

        // ButterKnife must bind first, since initView and initData use the bound view fields.
        initView();
        initTitleBar();
        reqDetails();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (source_type == 2){
            titleCenterTitle.setText(getString(R.string.model_selection3));
        }else {
            titleCenterTitle.setText(getString(R.string.text_download));
        }

        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        titleRightButton.setVisibility(View.VISIBLE);
    }


    private void getIntents() {
        id = getIntent().getIntExtra("ID", 0);
        table_type = getIntent().getIntExtra("TABLE_TYPE", 0);
        source_type = getIntent().getIntExtra("SOURCE",0);
        //申请读写权限
        JurisdictionUtil.getInstance().setOnJurisdictionListener(listener);
        // The listener is set before applyfor_SD so that the result can update isAgree.
        JurisdictionUtil.getInstance().applyfor_SD(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested on every start, so the point balance is refreshed each time the page becomes
        // visible again, for example after returning from another screen.
        reqMP();
    }

    @Override
    public void initView() {
        // The touch listener and the scrolling movement method together let a long summary scroll
        // within the page.
        downSynopsis.setOnTouchListener(this);
        downSynopsis.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The adapter starts with no list; initData supplies the pictures through setList.
        myAdapter = new DownLoadRecyclerViewAdapter(mContext, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(myAdapter);

        // Adds a spacing of 16 between the horizontal preview thumbnails.
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        recyclerview.addItemDecoration(decoration);

        recyclerview.addOnItemTouchListener(new RecyclerViewAddItemOnClickListener(getApplicationContext()
                , recyclerview, new RecyclerViewAddItemOnClickListener.OnItemClickListener() {
            @Override
            public void onItemCilck(View view, int position) {
                //跳转图片预览页面
                if (imageList.size() != 0) {
                    Intent intent = new Intent(ActDownloadDetaills.this, ActImagePreview.class);
                    intent.putStringArrayListExtra("IMAGE", imageList);
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                }
            }
        }));

        // ToolUtil.newFile runs here only if permission was already granted by this point.
        if (isAgree) {
            ToolUtil.newFile();
        }

    }

    @OnClick({R.id.collection_btn, R.id.comment_btn, R.id.more_comment_btn, R.id.down_load, R.id.title_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection_btn:
                //添加、取消收藏
                if (isLogin()) {
                    // Only the states 1 and 2 are acted on; isCollection changes only when a
                    // server reply confirms the add or cancel.
                    if (isCollection == 1) {
                        reqAddCollection();
                    } else if (isCollection == 2) {
                        reqCancelCollection();
                    }
                }
                break;
            case R.id.comment_btn:
                //评论
                if (isLogin()) {
                    initPopWindow();
                }
                break;
            case R.id.more_comment_btn:
                //查看更多
                seeMoreComment();
                break;
            case R.id.down_load:
                //下载
                if (isLogin()) {
                    downLoad();
                }
                break;
            case R.id.title_right_image:
                //分享
                shaer();
                break;
        }
    }


    /**
     * 初始化评论弹窗
     */
    private void initPopWindow() {
        // A new popup is built on each click, with collectionBtn passed to its constructor; text
        // the user sends goes to reqAddComment.
        popWindow = new CommentPopWindow(mContext, this, collectionBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {
            @Override
            public void onSendComment(String str) {
                reqAddComment(str);//添加评论
            }
        });
    }

    /**
     * 请求资料详情
     */
    private void reqDetails() {
        // Registers callBack first because okHttp holds one shared response callback that each
        // request replaces. The single random value is used both as the timestamp argument and
        // inside the signature over the same map, so both must come from one call.
        okHttp.setCallBackResponse(callBack);
        String timestamp = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10023(table_type, id);
        String api_url = GKParamer.getUrl("https://api.industrialportal.example/base/api/Information/GetArticleInfo", map);
        String api_secrety = GKParamer.getSignParamer(timestamp, map);
        // Tag 10023 routes the response to the details branch of callBack.
        okHttp.getAsync(this, api_url, api_secrety, timestamp, 10023, true);
    }

    /**
     * 请求：添加收藏
     */
    private void reqAddCollection() {
        // Does nothing until details have loaded, since the id and title come from detailsData.
        if (detailsData != null) {
            okHttp.setCallBackResponse(callBack);
            String timestamp = GKParamer.getRandom();
            Map<String, Object> map = null;
            // Each branch passes the table_type value itself as the type argument.
            if (table_type == 1) {
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 1, detailsData.getTitle());
            } else if (table_type == 2) {
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 2, detailsData.getTitle());
            } else if (table_type == 3) {
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 3, detailsData.getTitle());
            } else if (table_type == 4) {
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 4, detailsData.getTitle());
            }
            String api_secrety = GKParamer.getSignParamer(timestamp, map);
            // POST requests sign the map and also send it serialized as the JSON body, while GET
            // requests fold the map into the URL.
            String paramer = GKParamer.getParamer(map);
            okHttp.postAsyncJson(this, "https://api.industrialportal.example/base/api/My/AddMyStores", api_secrety, timestamp, paramer, 10025, true);
        }
    }

    /**
     * 请求：添加评论
     *
     * @param content
     */
    private void reqAddComment(String content) {
        okHttp.setCallBackResponse(callBack);
        String timestamp = GKParamer.getRandom();
        Map<String, Object> map = null;
        // Here the type argument differs from table_type: 1 sends 5, 3 sends 3 and 4 sends 2; the
        // fixed 3, the item's CId and its URL follow the comment text.
        if (table_type == 1) {
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(), 5, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        } else if (table_type == 3) {
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(), 3, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        } else if (table_type == 4) {
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(), 2, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        }
        String api_secrety = GKParamer.getSignParamer(timestamp, map);
        String paramer = GKParamer.getParamer(map);
        // Tag 10026; on reply, callBack reloads the details so the reply count updates.
        okHttp.postAsyncJson(this, "https://api.industrialportal.example/base/api/Information/AddUserReply", api_secrety, timestamp, paramer, 10026, true);
    }


    /**
     * 判断是否收藏
     */
    private void reqIsCollection() {
        okHttp.setCallBackResponse(callBack);
        String timestamp = GKParamer.getRandom();
        Map<String, Object> map = null;
        if (table_type == 1) {
            // Called from initData after the details load, so detailsData is already set here.
            map = ReqParam.getInstancei().getParam_10034(1, detailsData.getId());
        } else if (table_type == 2) {
            map = ReqParam.getInstancei().getParam_10034(2, detailsData.getId());
        } else if (table_type == 3) {
            map = ReqParam.getInstancei().getParam_10034(3, detailsData.getId());
        } else if (table_type == 4) {
            map = ReqParam.getInstancei().getParam_10034(4, detailsData.getId());
        }
        String api_url = GKParamer.getUrl("https://api.industrialportal.example/base/api/My/IsMyStore", map);
        String api_secrety = GKParamer.getSignParamer(timestamp, map);
        // Tag 10034; a true data value switches the button to the collected state, and false
        // leaves it as it is.
        okHttp.getAsync(this, api_url, api_secrety, timestamp, 10034, false);
    }

    /**
     * 请求（获取marketingperson）积分信息
     */
    private void reqMP() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10020();
        String api_url = GKParamer.getUrl("http://mp.api.industrialportal.example/api/Integral/GetRegUserMember", map);
        String api_secrety = GKParamer.getSignParamer(random, map);
        // Tag 10021 is handled by mpResult.
        okHttp.getAsync(this, api_url, api_secrety, random, 10021, true);
    }

    /**
     * 扣除下载资料的积分
     */
    private void reqDownloadIntegral() {
        if (data != null) {
            okHttp.setCallBackResponse(callBack);
            String timestamp = GKParamer.getRandom();
            // Guarded on data but reads the cost from detailsData; both refer to the same
            // response, and the cost is cast to int.
            Map<String, Object> map = ReqParam.getInstancei().getParam_10042((int) detailsData.getPayCount());
            String api_secrety = GKParamer.getSignParamer(timestamp, map);
            String paramer = GKParamer.getParamer(map);
            // Tag 10045; success both starts the download and records it, while failure shows the
            // server's message.
            okHttp.postAsyncJson(this, "http://mp.api.industrialportal.example/api/MP/NExecuteRule", api_secrety, timestamp, paramer, 10045, true);
        }
    }


    /**
     * 采集文件下载信息
     */
    private void reqAddDownloaded() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // Sent after a successful deduction; records the data code and the int point cost, and a
        // 200 reply triggers reqIsDownloaded.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10043(detailsData.getDataCode(), (int) detailsData.getPayCount());
        String api_secrety = GKParamer.getSignParamer(random, map);
        String paramer = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://api.industrialportal.example/base/api/Information/AddDownloadDetail", api_secrety, random, paramer, 10046, true);
    }


    /**
     * 判断此资料是否下载过
     */
    private void reqIsDownloaded() {
        // Called from initData for priced items and after a download is recorded; the reply under
        // tag 10047 sets isDownLoaded.
        if (detailsData != null) {
            okHttp.setCallBackResponse(callBack);
            String random = GKParamer.getRandom();
            Map<String, Object> map = ReqParam.getInstancei().getParam_10044(detailsData.getDataCode());
            String api_url = GKParamer.getUrl("https://api.industrialportal.example/base/api/Information/AnyDownFile", map);
            String api_secrety = GKParamer.getSignParamer(random, map);
            okHttp.getAsync(this, api_url, api_secrety, random, 10047, true);
        }
    }

    /**
     * 取消收藏
     */
    private void reqCancelCollection() {
        okHttp.setCallBackResponse(callBack);
        String timestamp = GKParamer.getRandom();
        Map<String, Object> map = null;
        if (table_type == 1) {
            // Reached from the favorite button only when isCollection is 2, which can be set only
            // after details have loaded; the type mapping matches the add request.
            map = ReqParam.getInstancei().getParam_10053(1, detailsData.getId());
        } else if (table_type == 2) {
            map = ReqParam.getInstancei().getParam_10053(2, detailsData.getId());
        } else if (table_type == 3) {
            map = ReqParam.getInstancei().getParam_10053(3, detailsData.getId());
        } else if (table_type == 4) {
            map = ReqParam.getInstancei().getParam_10053(4, detailsData.getId());
        }
        String api_secrety = GKParamer.getSignParamer(timestamp, map);
        String paramer = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://api.industrialportal.example/base/api/My/DeleteMyStoreDetail", api_secrety, timestamp, paramer, 10062, true);
    }


    /**
     * Single handler for every request in this activity; what carries the tag passed to getAsync
     * or postAsyncJson, and unmatched tags do nothing. onFailureError has an empty body, so a
     * failed request leaves the page as it was.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                case 10001:
                    // Stores the returned server timestamp under the key "timestamp" and retries
                    // the details request, completing the 407 path below.
                    TimeStampRes timeRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeRes.getTimeStamp());
                    reqDetails();
                    break;

                case 10023:
                    //读取详情资料
                    HeadDetailsRes headDetailsRes = GsonHelper.getInstance().fromJson(result, HeadDetailsRes.class);
                    // Only a 200 result fills the page; 407 fetches a timestamp before retrying,
                    // and any other code changes nothing.
                    if (headDetailsRes.getResult() == 200) {
                        detailsData = headDetailsRes.getData();
                        initData(headDetailsRes);
                    } else if (headDetailsRes.getResult() == 407) {
                        // Re-registered because the timestamp call uses the same okHttp client.
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActDownloadDetaills.this, okHttp);
                    }
                    break;

                case 10034:
                    //判断是否收藏
                    CancelCollection collection = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (collection.getResult() == 200) {
                        if (collection.isData()) {
                            isCollectionSuccess();
                        }
                    }
                    break;

                case 10025://添加收藏
                    CancelCollection can = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (can.getResult() == 200) {
                        //成功提示，成功图片显示
                        ToastUtils.showShort(mContext, getResources().getString(R.string.collection_success));
                        isCollectionSuccess();
                    }
                    break;

                case 10021://请求（获取marketingperson）积分信息
                    mpResult(result);
                    break;

                case 10045://扣除资料积分
                    DeductPointRes deductPointRes = GsonHelper.getInstance().fromJson(result, DeductPointRes.class);
                    // This reply is checked with getCode, while the other replies here use
                    // getResult.
                    if (deductPointRes.getCode() == 200) {
                        getNetwork();//打开下载服务
                        reqAddDownloaded();
                    } else {
                        ToastUtils.showShort(mContext, deductPointRes.getMessage());
                    }
                    break;

                case 10047:
                    CancelCollection c = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (c.getResult() == 200) {
                        // isData reports whether this item was downloaded before.
                        isDownLoaded = c.isData();
                    }
                    break;

                case 10046:
                    //采集下载信息
                    CancelCollection cc = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (cc.getResult() == 200) {
                        reqIsDownloaded();
                    }
                    break;

                case 10026:
                    //添加评论
                    CancelCollection collection2 = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (collection2.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.comment_success));
                        popWindow.dismiss();
                    }
                    // Runs whatever the result, so the details and reply count refresh either way;
                    // the popup is dismissed only on a 200 reply.
                    reqDetails();
                    break;

                case 10062://取消收藏
                    CancelCollection collection3 = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (collection3.getResult() == 200) {
                        // The icon and state reset only when the result is 200 and data is also
                        // true.
                        if (collection3.isData()) {
                            ToastUtils.showShort(mContext, getResources().getString(R.string.cancel_collection_success));
                            commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_bef));
                            isCollection = 1;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    /**
     * 初始化
     *
     * @param headDetailsRes
     */
    private void initData(HeadDetailsRes headDetailsRes) {

        // Reads the same response object that the 10023 branch stored in detailsData.
        data = headDetailsRes.getData();
        if (data != null) {
            downTitle.setText(data.getTitle());
            downTsource.setText(data.getTendererName());
            downTime.setText(data.getPublishTime());
            downBrowse.setText(data.getHit() + getResources().getString(R.string.browse));
            // The hit count is also kept in the shared static DataTransmit.browseCount.
            DataTransmit.browseCount = data.getHit();
            downCrux.setText(data.getKeyWords());

            downFormat.setText(data.getAttExten());
            downSize.setText(data.getAttSize());
            downSize.setText(data.getAttSize());

            // Only an exactly empty subtitle hides the view; any other value is shown.
            if (!"".equals(data.getSubTitle())) {
                subTitle.setText(data.getSubTitle());
            } else {
                subTitle.setVisibility(View.GONE);
            }


            // A paid item whose cost is zero after the int cast is labeled free, like an unpaid
            // item. A cost of 5 shows 5 followed by the points label and checks whether this user
            // already downloaded it.
            if (data.isPay()) {
                //有积分
                if ((int) data.getPayCount() == 0) {
                    downAccredit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                    downAccredit.setText(getResources().getString(R.string.free_charge));//免费
                } else {
                    downAccredit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pink));
                    downAccredit.setText((int) data.getPayCount() + getString(R.string.integral));//积分
                    reqIsDownloaded();
                }
            } else {
                downAccredit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                downAccredit.setText(getResources().getString(R.string.free_charge));//免费
            }

            if (!"".equals(data.getSummary())) {
                downSynopsis.setText(data.getSummary());
            } else {
                downSynopsis.setText(getString(R.string.no_available));
            }

            //判断是否收藏
            reqIsCollection();
            // Joining with an empty string turns the count into text; setText with a bare int
            // would be read as a resource id.
            number2.setText("" + detailsData.getReplyCount());

            // The main content becomes visible only once a details reply has been applied.
            downWhole.setVisibility(View.VISIBLE);
            //加载图片
            List<DownPic> picList = data.getPicList();
            if (picList != null && picList.size() != 0) {
                myAdapter.setList(picList);
                //设置传图Image的数据
                imageList.clear();
                // Copies one URL per picture in order, so the preview position matches the clicked
                // thumbnail.
                for (int i = 0; i < picList.size(); i++) {
                    List<String> list = new ArrayList<>();
                    list.add(picList.get(i).getPicUrl());
                    imageList.addAll(list);
                }
            } else {
                // Without pictures, both the thumbnail strip and its heading are hidden.
                recyclerview.setVisibility(View.GONE);
                downPreview.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 积分返回处理
     *
     * @param result
     */
    private void mpResult(String result) {
        // The data field is itself a JSON string and is parsed a second time into
        // IntegralMpDetails; a code other than 200 keeps the previous mpData.
        IntegralMpRes mpRes = GsonHelper.getInstance().fromJson(result, IntegralMpRes.class);
        if (mpRes.getCode() == 200) {
            String data = mpRes.getData();
            mpData = GsonHelper.getInstance().fromJson(data, IntegralMpDetails.class);

        }
    }

    /**
     * 是否收藏成功
     */
    private void isCollectionSuccess() {
        // Shared by the is-favorite check and the add-favorite reply; it sets state 2 so the next
        // click cancels.
        commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_aft));
        isCollection = 2;
    }

    /**
     * 查看更多留言
     */
    private void seeMoreComment() {
        // A reply count of zero shows a toast instead of opening the list; otherwise the listing
        // gets the id, table type, title, CId and URL.
        if (detailsData.getReplyCount() == 0) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.not_available2));
        } else {
            Intent intent = new Intent(this, ActCommenLlisting.class);
            intent.putExtra("ID", detailsData.getId());
            intent.putExtra("TABLE_TYPE", table_type);
            intent.putExtra("TITLE", detailsData.getTitle());
            intent.putExtra("CID", detailsData.getCId());
            intent.putExtra("URI", detailsData.getUrl());
            startActivity(intent);
        }
    }

    /**
     * Checks run in order: details loaded, storage permission granted, attachment URL non-empty,
     * then pricing. For a paid file, nothing happens until mpData has arrived, and a file
     * downloaded before skips the charge. Otherwise the year point value must be strictly greater
     * than the cost: 50 points against a cost of 50 gives 50 > 50 as false, so pointTip shows
     * instead of the confirmation.
     */
    private void downLoad() {
        if (detailsData != null) {
            if (!isAgree) {
                ToastUtils.showLong(mContext, getString(R.string.hint1));//没有读写权限
            } else {
                if ("".equals(detailsData.getAttachmentUrl())) {
                    ToastUtils.showLong(mContext, getString(R.string.hint9));//暂时没有可用的下载链接
                } else {
                    // Whether the file is paid is read from data, while the URL and cost come from
                    // detailsData; both refer to the same response.
                    if (data.isPay()) {
                        //收费文件
                        if (mpData != null && detailsData != null) {
                            if (isDownLoaded) {
                                //已经下载，再次下载无需消耗积分
                                getNetwork();
                            } else {
                                if (ToolUtil.toInt(mpData.getYearPointValue()) > (int) detailsData.getPayCount()) {
                                    isConfirmDownload();//是否确认下载
                                } else {
                                    pointTip();
                                }
                            }
                        }
                    } else {
                        //免费文件直接下载
                        getNetwork();
                    }
                }
            }
        }
    }


    /**
     * 保存文件提示
     */
    private void hintFilePosition() {
        // Builds the message from two strings around the external storage path plus a fixed
        // subdirectory; the dialog has only a confirm button, which closes it.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gongkongbao";
        String s = getString(R.string.down4) + path + getString(R.string.down2);
        final HintDialog2 myDialog = new HintDialog2(this);
        myDialog.setMessage(s);
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog2.OnHintDialogListener2() {
            @Override
            public void confirm() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 获取网络状态
     */
    private void getNetwork() {
        // Connection type 0 asks the user to confirm before downloading, type 1 downloads at once,
        // and any other value only shows a toast. In both download paths the storage hint appears
        // first, then downloadFile gets the attachment URL and the keywords string.
        if (NetworkUtil.getConnectedType(mContext) == 0) {
            final HintDialog myDialog = new HintDialog(this);
            myDialog.setMessage(getString(R.string.hint10));
            myDialog.setTextOk(getString(R.string.zx_tab7));//确定
            myDialog.setTextCancel(getString(R.string.no));//取消
            myDialog.show();
            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
                @Override
                public void confirm() {
                    //打开下载服务
                    hintFilePosition();
                    HttpRequest.getHttpRequestInstance().downloadFile(mContext, detailsData.getAttachmentUrl(), detailsData.getKeyWords());
                    myDialog.dismiss();
                }

                @Override
                public void cancel() {
                    myDialog.dismiss();
                }
            });

        } else if (NetworkUtil.getConnectedType(mContext) == 1) {
            hintFilePosition();
            HttpRequest.getHttpRequestInstance().downloadFile(mContext, detailsData.getAttachmentUrl(), detailsData.getKeyWords());
        } else {
            ToastUtils.showLong(mContext, getString(R.string.hint11));//暂时没有网络，下载不能完成
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move stop the parent from intercepting, so the synopsis scrolls on its own; up
        // hands control back. Returning false lets the movement method still receive each event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * 积分不足提示
     */
    private void pointTip() {
        // Shown when the point balance does not exceed the cost; it only informs the user and
        // closes on confirm.
        final HintDialog2 myDialog = new HintDialog2(this);
        myDialog.setMessage(getString(R.string.point_tip));
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog2.OnHintDialogListener2() {
            @Override
            public void confirm() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 判断是否下载
     */
    private void isConfirmDownload() {
        // A zero cost skips the dialog and goes straight to the deduction request; otherwise the
        // cost is shown between two strings, and deduction starts only on confirm.
        if ((int) detailsData.getPayCount() == 0) {
            //免费文件不再提示，直接确认下载
            reqDownloadIntegral();
        } else {
            final HintDialog myDialog = new HintDialog(this);
            myDialog.setMessage(getString(R.string.hint12) + (int) detailsData.getPayCount() + getString(R.string.hint13));
            myDialog.setTextOk(getString(R.string.zx_tab7));//确定
            myDialog.setTextCancel(getString(R.string.no));//取消
            myDialog.show();
            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
                @Override
                public void confirm() {
                    //提示消耗积分
                    reqDownloadIntegral();
                    myDialog.dismiss();
                }

                @Override
                public void cancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * 分享
     */
    private void shaer() {
        // Does nothing before details load; shares the item's share URL and title with two empty
        // strings.
        if (detailsData != null) {
            ShareView.shareView(this, detailsData.getShareUrl(), detailsData.getTitle(), "", "", umShareListener);
        }
    }


    /**
     * Callback from the permission request; it stores the granted flag that downLoad checks.
     */
    private JurisdictionUtil.OnJurisdictionListener listener = new JurisdictionUtil.OnJurisdictionListener() {

        @Override
        public void onAgree(boolean isAgreeJurisdiction) {
            isAgree = isAgreeJurisdiction;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the download title string whatever source_type is; the start and end
        // calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.text_download));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.text_download));
    }
}
