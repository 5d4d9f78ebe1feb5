/*
 * Runs the personal-center tab: it shows either a logged-in header (nickname, avatar, points, MP)
 * or a row of QQ, WeChat and phone sign-up entries, and opens the feature screens from one click
 * handler. Third-party login is a chain of asynchronous callbacks: the Umeng auth listener
 * collects profile fields into the shared string fields, the fragment then asks the platform for
 * more until every field is set, and finally posts them to the login server, whose reply is stored
 * in preferences. Server replies for all requests come back through the single callBack, which
 * routes them by the integer tag passed with each request. A one-time highlight guide is laid over
 * the step-counter icon once the layout has been measured.
 */
package galvavo.com.gkw.tabFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yuyh.library.EasyGuide;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActAboutWe;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActBindingPhone;
import galvavo.com.gkw.activity.ActFaultQuery;
import galvavo.com.gkw.activity.ActGkMove;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMyCollection;
import galvavo.com.gkw.activity.ActMyComment;
import galvavo.com.gkw.activity.ActMyForum;
import galvavo.com.gkw.activity.ActOpinionFeedback;
import galvavo.com.gkw.activity.ActPedometer;
import galvavo.com.gkw.activity.ActReadilyPhotographHome;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.activity.ActSelectionModel;
import galvavo.com.gkw.activity.ActSign;
import galvavo.com.gkw.activity.ActUserSet;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.IntegralMpDetails;
import galvavo.com.gkw.model.IntegralMpRes;
import galvavo.com.gkw.model.QianDao;
import galvavo.com.gkw.model.WeiXinRes;
import galvavo.com.gkw.model.qqUnionidRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.OtherLoginUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;

import java.util.Map;

/**
 * 个人中心
 */

public class MyUserFragment extends BaseFragment {
    @BindView(R.id.my_user_weixin_lgon_btn)
    LinearLayout weixinLgonBtn;//微信登录
    @BindView(R.id.my_user_qqlogin)
    LinearLayout qqlogin;//qq登录
    @BindView(R.id.my_user_phone)
    LinearLayout phoneRegistered;//手机号注册
    @BindView(R.id.my_user_account)
    LinearLayout associatedAccount;//关联账号
    @BindView(R.id.my_have_layout)
    LinearLayout myHaveLayout;//登录注册
    @BindView(R.id.my_three_login)
    LinearLayout myThreeLogin;//第三方登录图标
    @BindView(R.id.my_welcome_tip)
    TextView myWelcomeTip;//欢迎词

    @BindView(R.id.my_user_qiandao)
    ImageView myUserQiandao;//签到
    @BindView(R.id.my_user_integral)
    ImageView myUserIntegral;//积分商城
    @BindView(R.id.my_user_step)
    ImageView myUserStep;//计步
    @BindView(R.id.my_user_comment)
    LinearLayout comment;//未点评
    @BindView(R.id.my_user_collect)
    LinearLayout collect;//收藏
    @BindView(R.id.my_user_forum)
    LinearLayout myUserForum;//论坛
    @BindView(R.id.my_user_opinion)
    LinearLayout opinion;//意见反馈
    @BindView(R.id.my_user_about)
    LinearLayout about;//关于我们
    @BindView(R.id.my_user_fault_query)
    LinearLayout faultQuery;//故障库查询
    @BindView(R.id.my_user_sui_shou_pai)
    LinearLayout suiShouPai;//随手拍
    @BindView(R.id.my_user_gk_move)
    LinearLayout gkMove;//工控App全接入
    @BindView(R.id.my_login)
    LinearLayout myLogin;//登录
    @BindView(R.id.my_user_name)
    TextView myUserName;//登录文字
    @BindView(R.id.my_user_head)
    ImageView myUserHead;//头像
    @BindView(R.id.my_user_set)
    ImageButton myUserSet;//设置
    @BindView(R.id.my_integral)
    TextView myIntegral;//积分
    @BindView(R.id.my_mp)
    TextView myMp;//MP

    @BindView(R.id.textView3)
    TextView textView3;

    @BindView(R.id.my_user_layout)
    LinearLayout myUserLayout;
    /**
     * Guide overlay kept so a later showSupernatant call can dismiss the one still on screen
     * before building a new one.
     */
    private EasyGuide easyGuide;
    /**
     * Set to true by onError and onCancel and back to false by any onComplete with data; while
     * true, onActivityResult skips its follow-up QQ profile request.
     */
    private boolean isAuthorization = false;
    /**
     * Holds the nickname for both QQ and WeChat logins; together with qqHeadPortrait, uid and
     * gender it must be non-null before either login request is sent.
     */
    private String qqName = null;
    private String qqHeadPortrait = null;
    private String openid = null;
    private String uid = null;
    private String gender = null;
    /**
     * Filled only from a QQ profile result and passed to reqQQUID; setNull does not clear it and
     * the completeness check in getQQinfo does not test it.
     */
    private String access_token = null;
    private boolean isGetMpSuccess = false;
    private String IntegralUrl = "http://www.shop.example/jifen/2017/giftlist.aspx";
   /**
    * Stays 1 in the shown code because is_Login sets it to 1 whenever the user is logged in;
    * qianDao reads it to decide whether sign value 4 shows anything.
    */
   private int  reqType=1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout params from the XML root are not tied to the
        // container here.
        View view = inflater.inflate(R.layout.act_user_fragment, null, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it reads the bound faultQuery view.
        supernatantDidlogShow();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Header state is rebuilt from stored login data on every start, so a login finished in
        // another activity shows up on return.
        is_Login();
        reqMP();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the header is refreshed when the tab becomes visible again; the MP figures are
        // reloaded only in onStart or after a login or sign-in result.
        if (!hidden) is_Login();
    }

    @OnClick({R.id.my_user_account, R.id.my_user_qiandao, R.id.my_user_step, R.id.my_user_integral, R.id.my_login, R.id.my_user_set,
            R.id.my_user_weixin_lgon_btn, R.id.my_user_qqlogin, R.id.my_user_phone, R.id.my_user_comment,
            R.id.my_user_collect, R.id.my_user_forum, R.id.my_user_sui_shou_pai, R.id.my_user_fault_query,
            R.id.my_user_model, R.id.my_user_opinion, R.id.my_user_about, R.id.my_user_gk_move})
    public void onClick(View view) {
        // Cases wrapped in isLogin() are gated on the base class check; points shop, login, phone
        // sign-up, fault query, model selection, about and full-access open without it.
        switch (view.getId()) {
            case R.id.my_user_qiandao:
                if (isLogin()) {
                    toActivity(ActSign.class);
                }
                break;
            case R.id.my_user_step:
                if (isLogin()) {
                    toActivity(ActPedometer.class);
                }
                break;
            case R.id.my_user_integral:
                Intent integralIntent = new Intent(getActivity(), ActAdvertConnect.class);
                integralIntent.putExtra("URL", IntegralUrl);
                // The shop page is opened in the in-app web activity with TYPE 1, using the fixed
                // IntegralUrl.
                integralIntent.putExtra("TYPE", 1);
                startActivity(integralIntent);
                break;
            case R.id.my_login:
                toActivity(ActLogin.class);
                break;
            case R.id.my_user_set:
                if (isLogin()) {
                    toActivity(ActUserSet.class);
                }
                break;
            case R.id.my_user_weixin_lgon_btn:
                // Clears the fields left from any earlier attempt, so the completeness checks in
                // getQQinfo and getWeiXinInfo only pass on values from this login.
                setNull();
                wxLogin();
                break;
            case R.id.my_user_qqlogin:
                setNull();
                qqLogin();
                break;
            case R.id.my_user_phone:
                Intent registerIntent = new Intent(getActivity(), ActRegister.class);
                // TO_SOURCE 1 is the same extra passed to ActBindingPhone after a third-party
                // login without a phone number.
                registerIntent.putExtra("TO_SOURCE", 1);
                startActivity(registerIntent);
                break;
            case R.id.my_user_comment:
                if (isLogin()) {
                    toActivity(ActMyComment.class);
                }
                break;
            case R.id.my_user_collect:
                if (isLogin()) {
                    toActivity(ActMyCollection.class);
                }
                break;
            case R.id.my_user_forum:
                if (isLogin()) {
                    toActivity(ActMyForum.class);
                }
                break;
            case R.id.my_user_sui_shou_pai:
                if (isLogin()) {
                    toActivity(ActReadilyPhotographHome.class);
                }
                break;
            case R.id.my_user_fault_query:
                toActivity(ActFaultQuery.class);
                break;
            case R.id.my_user_model:
                toActivity(ActSelectionModel.class);
                break;
            case R.id.my_user_opinion:
                if (isLogin()) {
                    toActivity(ActOpinionFeedback.class);
                }
                break;
            case R.id.my_user_about:
                toActivity(ActAboutWe.class);
                break;
            case R.id.my_user_gk_move:
                toActivity(ActGkMove.class);
                break;
        }
    }

    private void reqMP() {
        // Each request method registers callBack on the shared okHttp first, so the reply reaches
        // the switch in callBack under the tag passed as the second-to-last argument, here 10021.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10020();
        // The parameter map is both appended to the URL and fed, with the fresh random value, into
        // the signature sent alongside it.
        String url = GKParamer.getUrl("http://mp.api.shop.example/api/Integral/GetRegUserMember", map);
        String sign = GKParamer.getSignParamer(random, map);
        LogUtils.v("=======获取 MP========" + url);
        okHttp.getAsync(getActivity(), url, sign, random, 10021, false);
    }

    private void reqQQLogin(String openid2) {
        okHttp.setCallBackResponse(callBack);
        // Returns without sending if any profile field or the union id is missing, which happens
        // when qqUniqueSign could not extract a union id.
        if (qqName == null || qqHeadPortrait == null || uid == null || gender == null || openid2 == null) {
            return;
        }
        // The signature is built from the id being sent and travels in the JSON body; the empty
        // strings take the place of the URL signature and random used by reqMP.
        String sign = OtherLoginUtil.getQQSign(openid2);
        Map<String, Object> map = ReqParam.getInstancei().getParam_10011(qqName, gender, qqHeadPortrait, "", openid2, sign);
        String json = GKParamer.getParamer(map);
        okHttp.postAsyncJson(getActivity(), "https://sso.api.shop.example/qq/logon", "", "", json, 10011, true);
    }

    private void reqWeixinLogin() {
        okHttp.setCallBackResponse(callBack);
        // Same guard as the QQ path minus openid; the WeChat request identifies the user by uid
        // alone.
        if (qqName == null || qqHeadPortrait == null || uid == null || gender == null) {
            return;
        }
        String sign = OtherLoginUtil.getWXSign(uid);
        Map<String, Object> map = ReqParam.getInstancei().getParam_10012(qqName, gender, qqHeadPortrait, uid, sign);
        String json = GKParamer.getParamer(map);
        okHttp.postAsyncJson(getActivity(), "https://sso.api.shop.example/weixin/logon", "", "", json, 10012, true);
    }

    /**
     * Posts a sign-in request whose reply is tagged 10054 and handled by qianDao; the parameter
     * chooses the request type passed to getParam_10050.
     */
    private void reqSign(int reqType) {
        okHttp.setCallBackResponse(callBack);
        Map<String, Object> map = ReqParam.getInstancei().getParam_10050(reqType);
        String paramer = GKParamer.getParamer(map);
        okHttp.postAsyncJson(getActivity(), "https://sso.api.shop.example/sso/SetUserSign", "", "", paramer, 10054, false);
    }

    private void reqQQUID(String accesstoken) {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10047(accesstoken);
        // Calls the QQ OAuth endpoint with the access token; its reply is wrapped as a callback
        // call, which is why qqUniqueSign strips the wrapper before parsing.
        String url = GKParamer.getUrl("https://graph.qq.com/oauth2.0/me", map);
        okHttp.getAsync(getActivity(), url, "", random, 10050, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Tags 10011 and 10012 both go to QQWeiXinRerult, since QQ and WeChat login replies
            // share one response shape; unlisted tags are ignored.
            switch (what) {
                case 10011:
                    QQWeiXinRerult(result);
                    break;
                case 10012:
                    QQWeiXinRerult(result);
                    break;
                case 10021:
                    mpResult(result);
                    break;
                case 10050:
                    qqUniqueSign(result);
                    break;
                case 10054:
                    qianDao(result);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }

    };

    private void mpResult(final String result) {
        // The response body is parsed twice: the outer object carries a code and a data string,
        // and that data string is itself JSON for IntegralMpDetails.
        final IntegralMpRes mpRes = GsonHelper.getInstance().fromJson(result, IntegralMpRes.class);
        if (mpRes.getCode() == 200) {
            isGetMpSuccess = true;
            String data = mpRes.getData();
            IntegralMpDetails details = GsonHelper.getInstance().fromJson(data, IntegralMpDetails.class);
            myIntegral.setText(details.getYearPointValue());
            myMp.setText(details.getGoldMp());
        } else if (mpRes.getCode() == 407) {
            okHttp.setCallBackResponse(callBack);
            GKParamer.reqTimestamp(getActivity(), okHttp);
        }
    }

    private void qqUniqueSign(String result) {

        if (result == null || "".equals(result)) {
            ToastUtils.showLong(mContext, "QQ授权信息异常！");
            return;
        }
        String results = "";
        // Example: for callback( {"openid":"a"} ); the split on callback( gives two parts, the
        // second is cut at ); to leave {"openid":"a"} with spaces, and trim removes them; any
        // other shape leaves results empty.
        if (result.contains("callback(")) {
            String[] split = result.split("callback\\(");
            if (split.length == 2) {
                if (split[1].contains(");")) {
                    results = split[1].split("\\);")[0];
                }
            }
        }
        qqUnionidRes qqres = GsonHelper.getInstance().fromJson(results.trim(), qqUnionidRes.class);
        // Parsing an empty or unmatched string may yield null, in which case no login request is
        // made and no message is shown.
        if (qqres != null) {
            reqQQLogin(qqres.getUnionid());
        }
    }

    private void QQWeiXinRerult(String result) {
        WeiXinRes wx = GsonHelper.getInstance().fromJson(result, WeiXinRes.class);
        // Type 1 means success in this handler; any other type just shows the server message and
        // stores nothing.
        if (wx.getType() == 1) {
            SpUtils.setInt("accountID", wx.getAccountID());
            SpUtils.setString("accessToken", wx.getAccessToken());
            SpUtils.setString("nickName", wx.getNickName());
            SpUtils.setString("userPhone", wx.getHandset());
            SpUtils.setString("loginName", wx.getLoginName());
            SpUtils.setString("face", wx.getFace());
            // Both flags are written so later is_Login checks treat the user as logged in through
            // a third party.
            SpUtils.setBoolean("isLoginSuccess", true);
            SpUtils.setBoolean("isThirdPartyLogin", true);
            // An empty handset sends the user to bind a phone first; a null handset does not equal
            // the empty string, so it takes the refresh branch instead.
            if (!"".equals(wx.getHandset())) {
                is_Login();
                reqMP();
            } else {
                Intent intent = new Intent(getActivity(), ActBindingPhone.class);
                intent.putExtra("TO_SOURCE", 1);
                startActivity(intent);
            }
        } else {
            ToastUtils.showLong(mContext, wx.getMessage());
        }
    }

    private void qqLogin() {
        // The shared flag tells the auth listener which platform's field names to read, since one
        // listener serves both QQ and WeChat.
        OtherLoginUtil.isQQ_WeiXin = 1;
        if (!OtherLoginUtil.isQQClientAvailable(mContext)) {
            ToastUtils.showLong(mContext, R.string.install_qq);
        } else {
            GkApplication.getUmShareAPI().doOauthVerify(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    private void wxLogin() {
        OtherLoginUtil.isQQ_WeiXin = 2;
        if (!OtherLoginUtil.isWeixinAvilible(mContext)) {
            ToastUtils.showLong(mContext, R.string.install_wx);
        } else {
            GkApplication.getUmShareAPI().doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng must receive the result of the platform's auth activity for its callbacks to fire.
        GkApplication.getUmShareAPI().onActivityResult(requestCode, resultCode, data);
        // After an auth activity returns without an earlier error or cancel, the QQ profile is
        // requested as well, which calls onComplete again.
        if (!isAuthorization) {
            GkApplication.getUmShareAPI().getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map is ignored and leaves isAuthorization unchanged.
            if (data != null) {
                isAuthorization = false;
                if (OtherLoginUtil.isQQ_WeiXin == 1) {
                    getQQinfo(action, data);
                } else {
                    getWeiXinInfo(action, data);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            isAuthorization = true;
            ToastUtils.showShort(mContext, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            isAuthorization = true;
            ToastUtils.showShort(mContext, "授权取消");
        }
    };

    /**
     * 获取QQ信息
     */
    private void getQQinfo(int action, Map<String, String> data) {
        // Action 2 results supply the display fields and access token; action 0 results supply
        // openid and uid; a result with any other action only triggers the completeness check
        // below.
        if (action == 2) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("screen_name")) {
                    qqName = entry.getValue();
                }
                if (entry.getKey().equals("profile_image_url")) {
                    qqHeadPortrait = entry.getValue();
                }
                if (entry.getKey().equals("gender")) {
                    gender = entry.getValue();
                }
                if (entry.getKey().equals("access_token")) {
                    access_token = entry.getValue();
                }
            }
        }

        if (action == 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("openid")) {
                    openid = entry.getValue();
                }
                if (entry.getKey().equals("uid")) {
                    uid = entry.getValue();
                }
            }
        }
        // Keeps asking for the QQ profile until all five fields are set; each reply re-enters this
        // method through onComplete, so the loop ends only once every field has arrived.
        if (qqName == null || qqHeadPortrait == null || uid == null || gender == null || openid == null) {
            GkApplication.getUmShareAPI().getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
        } else {
            // Continues the chain: reqQQUID fetches the union id, qqUniqueSign parses it and
            // reqQQLogin posts the collected profile with it.
            reqQQUID(access_token);
        }
    }

    /**
     * 获取微信信息
     */
    private void getWeiXinInfo(int action, Map<String, String> data) {
        if (action == 2) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("screen_name")) {
                    qqName = entry.getValue();
                }
                if (entry.getKey().equals("profile_image_url")) {
                    qqHeadPortrait = entry.getValue();
                }
                if (entry.getKey().equals("gender")) {
                    gender = entry.getValue();
                }
            }
        }
        if (action == 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("openid")) {
                    openid = entry.getValue();
                }
                // For WeChat the union id, not the openid, becomes uid and is also handed to
                // UserUtils.setWXUid.
                if (entry.getKey().equals("unionid")) {
                    uid = entry.getValue();
                    UserUtils.setWXUid(uid);
                }
            }
        }
        // A stored wxUid preference replaces uid, and when none of the three profile fields is set
        // yet a WeChat profile request is issued here.
        if (SpUtils.getString("wxUid") != null) {
            uid = SpUtils.getString("wxUid");
            if ((qqName == null && qqHeadPortrait == null && gender == null)) {
                GkApplication.getUmShareAPI().getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        }
        // The same profile request can be issued a second time in one pass when the block above
        // already asked for it; the login request is sent only once all four fields are set.
        if (qqName == null || qqHeadPortrait == null || uid == null || gender == null) {
            GkApplication.getUmShareAPI().getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            reqWeixinLogin();
        }
    }


    private void notLogged() {
        myWelcomeTip.setVisibility(View.GONE);
        myHaveLayout.setVisibility(View.GONE);
        myThreeLogin.setVisibility(View.VISIBLE);
        myUserName.setText(R.string.login);
        myLogin.setClickable(true);
        // getDrawable(int) on Resources is the older, theme-less form; the sign-in icons below use
        // ContextCompat instead.
        myUserHead.setImageDrawable(getResources().getDrawable(R.drawable.my_head));
    }

    private void loggedIn() {
        myWelcomeTip.setVisibility(View.VISIBLE);
        myHaveLayout.setVisibility(View.VISIBLE);
        myThreeLogin.setVisibility(View.GONE);
        myUserQiandao.setVisibility(View.VISIBLE);
        myUserStep.setVisibility(View.VISIBLE);
        // The header stops acting as a login button while logged in; notLogged makes it clickable
        // again.
        myLogin.setClickable(false);
        myUserName.setText(UserUtils.getNickName());
        // An empty avatar path falls back to the default head image; otherwise it is loaded as a
        // circle with that image as placeholder.
        if (!"".equals(UserUtils.getUserHead())) {
            GlideIUtil.loadCircleImage(mContext, UserUtils.getUserHead(), myUserHead, R.drawable.my_head);
        } else {
            myUserHead.setImageDrawable(getResources().getDrawable(R.drawable.my_head));
        }
    }

    private void is_Login() {
        if (UserUtils.isLoginSuccess()) {
            loggedIn();
            reqType=1;
        } else {
            notLogged();
        }
    }

    /**
     * Leaves access_token untouched; only the fields checked before each login request are reset.
     */
    private void setNull() {
        qqName = null;
        qqHeadPortrait = null;
        uid = null;
        gender = null;
        openid = null;
    }

    private void qianDao(String result) {
        QianDao qd = GsonHelper.getInstance().fromJson(result, QianDao.class);
        if (qd != null) {
            // Sign values 0 and 1 only set the icon and whether it can be tapped; 2, 3 and 5 also
            // reload MP so the points shown match the result.
            if (qd.getSignValue() == 0) {
                myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_aft));
                myUserQiandao.setClickable(true);
            } else if (qd.getSignValue() == 1) {
                myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_bef));
                myUserQiandao.setClickable(false);
            } else if (qd.getSignValue() == 2) {
                ToastUtils.showLong(mContext, getString(R.string.qian_dao1));
                myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_bef));
                myUserQiandao.setClickable(false);
                reqMP();
            } else if (qd.getSignValue() == 3) {
                ToastUtils.showLong(mContext, getString(R.string.qian_dao1));
                myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_bef));
                myUserQiandao.setClickable(false);
                reqMP();
            } else if (qd.getSignValue() == 4) {
                // With reqType at 1, value 4 changes nothing; the message and icon change happen
                // only for another request type.
                if(reqType!=1){
                    ToastUtils.showLong(mContext, getString(R.string.qian_dao2));
                   myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_aft));
                }
            } else if (qd.getSignValue() == 5) {
                reqMP();
                // Value 5 is the only case that opens the reward dialog.
                showDialog();
                myUserQiandao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_bef));
                myUserQiandao.setClickable(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name so analytics can pair them into one
        // visit.
        MobclickAgent.onPageStart("我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的");
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.choose_dialog);
        final Window window = dialog.getWindow();
        // The content view is set through the window before show, and the close button is looked
        // up afterwards from that same window.
        window.setContentView(R.layout.act_integral_dialog);
        //点击屏幕不消失
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are both disabled, so the close icon is the only way to dismiss
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();
        ImageView dialog_close = (ImageView) window.findViewById(R.id.integral_dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 遮罩层显示
     */
    private void supernatantDidlogShow() {
        // The preference is false until showSupernatant has run once, so the guide is shown only
        // on the first visit after install or data reset.
        boolean fuceng2 = SpUtils.getBoolean("is_fuceng_display2", false);
        if (!fuceng2) {
            // Waiting for the global layout pass ensures faultQuery has a real height before the
            // guide uses it for the indicator offset.
            faultQuery.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // The listener is removed on its first call so the guide is
                                    // not rebuilt on every later layout pass; the else branch uses
                                    // the older method name for API 16 and below.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                        faultQuery.getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(
                                                        this);
                                    } else {
                                        faultQuery.getViewTreeObserver()
                                                .removeGlobalOnLayoutListener(
                                                        this);
                                    }
                                    showSupernatant();
                                }
                            });
        }

    }

    /**
     * 遮罩层显示
     */
    public void showSupernatant() {
        int[] loc = new int[2];
        faultQuery.getLocationOnScreen(loc);

        // Dismissing a guide that is still visible avoids stacking two overlays if this runs
        // again.
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
        }
        // Highlights the step-counter icon with shape 2 and places the indicator 160 pixels left
        // and faultQuery's height plus 200 pixels down; the guide closes on a tap anywhere.
        easyGuide = new EasyGuide.Builder(getActivity())
                .addHightArea(myUserStep, 2)     //设置需要高亮的view
                .addIndicator(R.drawable.icon_floating_layer, -160, faultQuery.getHeight() + 200)
                .dismissAnyWhere(true).build();
        easyGuide.show();

        // The flag is saved right after showing, so the guide will not appear on later visits even
        // if it is closed at once.
        SpUtils.setBoolean("is_fuceng_display2", true);
    }
}
