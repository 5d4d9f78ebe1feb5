/*
 * Signs the user in three ways: a name/password form posted to the sign-on service, or QQ or
 * WeChat authorization through the social SDK followed by a backend login. Every network reply
 * comes back through onResponseSuccess, keyed by the request code given when it was posted. A
 * successful login stores the account data in shared preferences. Profile pieces from the
 * third-party SDK collect in instance fields across several listener callbacks. setNull clears
 * them before each attempt, and the backend request goes out only once the required pieces are all
 * present. OtherLoginUtil.isQQ_WeiXin tells the shared auth listener which platform it is serving.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.LoginRes;
import galvavo.com.gkw.model.WeiXinRes;
import galvavo.com.gkw.model.qqUnionidRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.OtherLoginUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;

import java.util.Map;

public class ActLogin extends BaseActivity implements OkHttpClientManager.OnCallBackResponse{

    @BindView(R.id.login_user_name)
    EditText userName;
    @BindView(R.id.login_del_user_name)
    ImageView delUserName;
    @BindView(R.id.login_password)
    EditText password;
    @BindView(R.id.login_del_password)
    ImageView delPassword;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_phone_register)
    LinearLayout phoneRegister;
    @BindView(R.id.forget_password)
    LinearLayout forgetPassword;
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;
    @BindView(R.id.qq_login)
    LinearLayout qqLogin;
    //true未获得用户信息 false已获得用户信息
    private boolean isAuthorization = false;

    /**
     * Both the QQ and the WeChat flows share these fields despite the names. getQQinfo and
     * getWeiXinInfo fill them, and the request methods read them. For WeChat, uid holds the
     * unionid.
     */
    private String qqName = null;
    private String qqHeadPortrait = null;
    private String openid = null;
    private String uid = null;
    private String gender = null;
    private String access_token = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.login));
    }

    @Override
    public void initView() {
        // The fields are filled before the watcher is attached, so this pre-fill does not change
        // the clear icons' visibility.
        getLoginName();
        //注册输入框改变监听
        userName.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.login_del_user_name, R.id.login_del_password, R.id.login_btn, R.id.login_phone_register, R.id.forget_password, R.id.wx_login, R.id.qq_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_del_user_name://用户
                userName.setText("");
                break;
            case R.id.login_del_password://密码
                password.setText("");
                break;
            case R.id.login_btn://登录
                reqLogin();
                break;
            case R.id.login_phone_register://注册
                // The register screen gets the same TO_SOURCE value of 1 as the phone-binding
                // screen in QQWeiXinRerult.
                Intent intent=new Intent(this,ActRegister.class);
                intent.putExtra("TO_SOURCE",1);
                startActivity(intent);
                break;
            case R.id.forget_password://忘记密码
                toActivity(ActForgetPassword.class);
                break;
            case R.id.wx_login://微信登录
                // Clearing first stops leftovers from an earlier attempt from passing the
                // completeness checks in getWeiXinInfo and getQQinfo.
                setNull();
                wxLogin();
                break;
            case R.id.qq_login://qq登录
                setNull();
                qqLogin();
                break;
        }
    }

    /**
     * 获取登录的name和password
     */
    private void getLoginName() {
        userName.setText(UserUtils.getLoginName());
        password.setText(UserUtils.getPassword());
    }

    /**
     * 请求登录
     */
    private void reqLogin(){
        // The callback is set again before each request so the reply reaches this activity. It
        // arrives in onResponseSuccess tagged 10002.
        okHttp.setCallBackResponse(this);
        // check only rejects exactly empty fields and shows a toast. Input made only of spaces
        // still gets posted.
        if(check()){
            String name=userName.getText().toString();
            String pas=password.getText().toString();
            Map<String,Object> map=reqParam.getParam_10002(name,pas,GKParamer.getDeviceId());
            String paramer=GKParamer.getParamer(map);
            okHttp.postAsyncJson(this,"https://sso.api.example/sso/logon","","",paramer,10002,true);
        }
    }
    /**
     * Reached from qqUniqueSign once a unionid is known. The sign is derived from the unionid
     * alone, and an empty string fills the parameter slot between portrait and unionid.
     */
    private void reqQQLogin(String unionid){
        okHttp.setCallBackResponse(this);
        String sign=OtherLoginUtil.getQQSign(unionid);
        Map<String,Object> map=ReqParam.getInstancei().getParam_10011(qqName,gender,qqHeadPortrait,"",unionid,sign);
            String json = GKParamer.getParamer(map);
            okHttp.postAsyncJson(this, "https://sso.api.example/qq/logon", "", "", json, 10011, true);
    }

    private void reqWeixinLogin(){
        okHttp.setCallBackResponse(this);
        // Returns silently if a profile field is missing. getWeiXinInfo calls it only after
        // checking these four fields.
        if(qqName==null||qqHeadPortrait==null||uid==null||gender==null){
            return;
        }
        String wxSign=OtherLoginUtil.getWXSign(uid);
            Map<String,Object> map=ReqParam.getInstancei().getParam_10012(qqName,gender,qqHeadPortrait,uid,wxSign);
            String json = GKParamer.getParamer(map);
            okHttp.postAsyncJson(this, "https://sso.api.example/weixin/logon", "", "", json, 10012, true);
    }

    /**
     * Asks the QQ graph endpoint, by GET, which identity the access token belongs to. The reply is
     * tagged 10050 and parsed in qqUniqueSign, which then starts reqQQLogin.
     */
    private void reqQQUID(String aToken){
        okHttp.setCallBackResponse(this);
        String random=GKParamer.getRandom();
        Map<String,Object> map=ReqParam.getInstancei().getParam_10047(aToken);
        String url=GKParamer.getUrl("https://graph.qq.com/oauth2.0/me",map);
        okHttp.getAsync(this,url,"",random,10050,true);
    }

    @Override
    public void onResponseSuccess(String result, int what) {
        // 10011 and 10012 share one handler because both the QQ and WeChat logins are parsed as
        // WeiXinRes.
        switch (what) {
            case 10002:
                loginSuccess(result);
                break;
            case 10011:
                QQWeiXinRerult(result);
                break;
            case 10012:
                QQWeiXinRerult(result);
                break;
            case 10050:
                qqUniqueSign(result);
                break;
        }
    }

    @Override
    public void onFailureError(String result, int what) {

    }
    private void loginSuccess(String result) {
        LoginRes loginRes= GsonHelper.getInstance().fromJson(result,LoginRes.class);
        // Type 1 means success and type 100 shows the server's message. Any other type does
        // nothing.
        if(loginRes.getType()==1){
            storageUserInfo(loginRes);
        }else if (loginRes.getType()==100){
            ToastUtils.showShort(mContext,loginRes.getMessage());
        }
    }
    /**
     * Takes the text between "callback(" and the first ");" and parses it as JSON. For example,
     * "callback( {...} );" yields "{...}" after trim. Without the wrapper, results stays empty and
     * is parsed anyway.
     */
    private void qqUniqueSign(String result){
        if (result!=null&&!"".equals(result)){
            String results="";
            if(result.contains("callback(")){
                String[] split = result.split("callback\\(");
                // A length of 2 requires exactly one "callback(" with something after it. A second
                // occurrence or nothing following leaves results empty.
                if (split.length==2&&split[1].contains(");")){
                    results = split[1].split("\\);")[0];
                }
            }
            qqUnionidRes qqres = GsonHelper.getInstance().fromJson(results.trim(), qqUnionidRes.class);
            if (qqres!=null){
                String unionid = qqres.getUnionid();
                // A null or empty unionid ends the QQ flow without any message.
                if (!"".equals(unionid)&&unionid!=null){
                    reqQQLogin(qqres.getUnionid());//开始请求第三方QQ登录
                }
            }
        }else {
            ToastUtils.showLong(mContext,"QQ授权信息异常！");
        }
    }

    private void QQWeiXinRerult(String result){
        WeiXinRes wx= GsonHelper.getInstance().fromJson(result,WeiXinRes.class);
        // On type 1 the account data is stored with isThirdPartyLogin set. A non-empty handset
        // closes the screen, and an empty one opens phone binding. A null handset also counts as
        // non-empty here and closes the screen.
        if (wx.getType()==1) {
            SpUtils.setInt("accountID",wx.getAccountID());
            SpUtils.setString("accessToken", wx.getAccessToken());
            SpUtils.setString("nickName",wx.getNickName());
            SpUtils.setString("userPhone",wx.getHandset());
            SpUtils.setString("face",wx.getFace());
            SpUtils.setString("loginName",wx.getLoginName());
            SpUtils.setBoolean("isLoginSuccess",true);
            SpUtils.setBoolean("isThirdPartyLogin",true);
            MobclickAgent.onProfileSignIn("Wx_Qq", "user_"+wx.getAccountID());
            if(!"".equals(wx.getHandset())){
                finish();
            }else{
                Intent intent=new Intent(this,ActBindingPhone.class);
                intent.putExtra("TO_SOURCE",1);
                startActivity(intent);
            }
        }else {
            ToastUtils.showLong(mContext,wx.getMessage());
        }
    }

    /**
     * 检测输入
     *
     * @return
     */
    private boolean check() {
        boolean isOK = false;
        String name = userName.getText().toString();
        String pas = password.getText().toString();
        // The name is tested before the password, so only one toast appears even when both are
        // empty.
        if ("".equals(name)) {
            ToastUtils.showShort(mContext, getString(R.string.no_name));
        } else if ("".equals(pas)) {
            ToastUtils.showShort(mContext, getString(R.string.no_pas));
        } else {
            isOK = true;
        }
        return isOK;
    }
    /*保存用户登录的信息*/
    private void storageUserInfo(LoginRes res){
        SpUtils.setString("loginName", res.getLoginName());
        SpUtils.setString("userPhone", res.getHandset());
        SpUtils.setBoolean("isQQLogin", res.isIsQQLogin());
        SpUtils.setBoolean("isWeiXinLogin", res.isIsWeiXinLogin());
        SpUtils.setInt("accountID", res.getAccountID());
        SpUtils.setString("nickName", res.getNickName());
        SpUtils.setString("face", res.getFace());
        SpUtils.setString("trueName", res.getTrueName());
        SpUtils.setString("accessToken", res.getAccessToken());
        // Only an empty password is stored after a form login, never the typed one.
        SpUtils.setString("password", "");
        SpUtils.setBoolean("isLoginSuccess", true);
        SpUtils.setString("oldid",res.getOldId());
        MobclickAgent.onProfileSignIn("User", "user_"+res.getAccountID());
        finish();
    }

    //监听输入框
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String name = userName.getText().toString().trim();
            String pas = password.getText().toString().trim();
            if (name.length() > 0) {
                delUserName.setVisibility(View.VISIBLE);
            } else {
                delUserName.setVisibility(View.GONE);
            }
            if (pas.length() > 0) {
                delPassword.setVisibility(View.VISIBLE);
            } else {
                delPassword.setVisibility(View.GONE);
            }
        }
    };

    /**
     * qq登录
     */
    private void qqLogin() {
        // Set before the SDK call so onComplete routes the result to getQQinfo. A value of 2
        // routes to getWeiXinInfo.
        OtherLoginUtil.isQQ_WeiXin = 1;
        if (!OtherLoginUtil.isQQClientAvailable(mContext)) {
            ToastUtils.showLong(mContext, R.string.install_qq);
        } else {
            GkApplication.getUmShareAPI().doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        OtherLoginUtil.isQQ_WeiXin = 2;
        if (!OtherLoginUtil.isWeixinAvilible(mContext)) {
            ToastUtils.showLong(mContext, R.string.install_wx);
        } else {
            // Authorization and the profile request start back to back. Both complete into the
            // same listener with different action codes, and getWeiXinInfo merges them.
            GkApplication.getUmShareAPI().doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            GkApplication.getUmShareAPI().getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the SDK so it can deliver the authorization callbacks. QQ
        // profile info is then requested unless the last authorization failed or was cancelled.
        // This runs after any activity result.
        GkApplication.getUmShareAPI().onActivityResult(requestCode, resultCode, data);
            if (!isAuthorization) {
                GkApplication.getUmShareAPI().getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
            }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                // Reset on every non-null completion, so the next onActivityResult requests QQ
                // profile info again. A null data map is ignored and leaves the flag as it was.
                isAuthorization = false;
                if (OtherLoginUtil.isQQ_WeiXin == 1){
                    getQQinfo(action, data);
                }else {
                    getWeiXinInfo(action, data);
                }
            }
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            isAuthorization = true;
            ToastUtils.showShort(mContext, "授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform,int action) {
            isAuthorization = true;
            ToastUtils.showShort(mContext, "授权取消");
        }
    };

    private void getQQinfo(int action, Map<String, String> data) {
        // Action 2 delivers the profile keys and the access token, and action 0 delivers openid
        // and uid. Keys from other actions are ignored.
        if (action == 2) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("screen_name")){
                    qqName = entry.getValue();
                }
                if (entry.getKey().equals("profile_image_url")){
                    qqHeadPortrait = entry.getValue();
                }
                if (entry.getKey().equals("gender")){
                    gender = entry.getValue();
                }
                if (entry.getKey().equals("access_token")){
                    access_token = entry.getValue();
                }
            }
        }
        if (action == 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("openid")){
                    openid = entry.getValue();
                }
                if (entry.getKey().equals("uid")){
                    uid = entry.getValue();
                }
            }
        }
        // The two actions can complete in either order, so whichever call brings the last missing
        // value sends the request. access_token is not part of this check.
        if (qqName != null && qqHeadPortrait != null && uid != null && gender != null && openid != null) {
            reqQQUID(access_token);
        }
    }

    private void getWeiXinInfo(int action, Map<String, String> data) {
        if (action == 2) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("screen_name")) {
                    qqName = entry.getValue();
                }
                if (entry.getKey().equals("profile_image_url")) {
                    qqHeadPortrait = entry.getValue();
                }
                if(entry.getKey().equals("gender")){
                    gender = entry.getValue();
                }
            }
        }
        if (action == 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("openid")) {
                    openid = entry.getValue();
                }
                // The WeChat unionid is kept in uid and also persisted through UserUtils.setWXUid.
                if (entry.getKey().equals("unionid")) {
                    uid = entry.getValue();
                    UserUtils.setWXUid(uid);
                }
            }
        }
        // When a WeChat uid is stored in preferences, it replaces the one just received. With no
        // profile fields yet, profile info is requested.
        if (SpUtils.getString("wxUid")!=null){
            uid = SpUtils.getString("wxUid");
            if (qqName == null&&qqHeadPortrait == null&&gender==null){
                GkApplication.getUmShareAPI().getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);//请求获取用户信息
            }
        }
        // With all four values present, the backend login starts. Otherwise the SDK is asked for
        // the profile again, and that completion comes back into this method.
        if (qqName != null && qqHeadPortrait != null && uid != null && gender != null){//获取全部参数，开始请求后台登录接口
            reqWeixinLogin();
        }else {
            GkApplication.getUmShareAPI().getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);//请求获取用户信息
        }
    }

    /**
     * Also clears openid and access_token, which only the QQ path checks or uses.
     */
    private void setNull(){
        qqName = null;
        qqHeadPortrait = null;
        uid = null;
        gender = null;
        openid = null;
        access_token = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same string resource, so the analytics SDK pairs them under
        // one name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.login));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.login));
    }
}
