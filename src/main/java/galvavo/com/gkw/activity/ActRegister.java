/*
 * Runs the sign-up screen: it loads an image captcha, requests an SMS code for the entered phone,
 * submits the registration and then logs in with the same phone and password. Captcha and SMS
 * requests go through the HttpRequest instance and return to onResponseListener. Sign-up and login
 * go through OkHttpClientManager and return to onResponseSuccess, dispatched by request code. The
 * captcha response stores "CaptchaToken" in SpUtils, and the SMS request reads it back, so an
 * image must load before an SMS code can be asked for. A successful login writes the account data
 * to SpUtils and closes the screen.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ImageRes;
import galvavo.com.gkw.model.LoginRes;
import galvavo.com.gkw.model.RegisteredResults;
import galvavo.com.gkw.model.SmsResults;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.TimeCount;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ValidateUtil;

import java.util.Map;

/**
 * 注册页面
 */
public class ActRegister extends BaseActivity implements OkHttpClientManager.OnCallBackResponse {

    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_image)
    ImageButton titleRightImage;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.reg_checkBox)
    CheckBox regCheckBox;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.reg_phone_detele)
    ImageView regPhoneDetele;    // 删除手机号框内的文字
    @BindView(R.id.reg_phone)
    EditText regPhone;           // 手机号输入框
    @BindView(R.id.reg_image_code)
    ImageView regImageCode;      // 点击更换图形验证码
    @BindView(R.id.reg_image_code_input)
    EditText regImageCodeInput;  // 图形验证码输入
    @BindView(R.id.reg_text_code_btn)
    TextView regTextCodeBtn;     // 获取短信验证码点击按钮
    @BindView(R.id.reg_text_code_input)
    EditText regTextCodeInput;   // 短信验证码输入框
    @BindView(R.id.reg_password)
    EditText regPassword;        // 密码输入框
    @BindView(R.id.reg_nickname)
    EditText regNickname;        // 昵称输入框

    @BindView(R.id.reg_protocol_btn)
    TextView regProtocolBtn;     // 协议
    /**
     * 定时器
     */
    private TimeCount timeCount = null;
    // 默认是勾选
    private boolean isSelected = true;
    /**
     * Read from the "TO_SOURCE" intent extra, defaulting to 0. When it is 1, storageUserInfo also
     * passes ActLogin.class to GkApplication.deleteAct before finishing.
     */
    private int to_source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, so the value is ready before any request can complete.
        to_source = getIntent().getIntExtra("TO_SOURCE", 0);
        // The layout must be inflated before ButterKnife.bind looks up the views. initTitleBar
        // uses the bound fields, so it has to run after the bind.
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
        initTitleBar();
        // Fetches the first captcha (code 10003) so that a CaptchaToken is stored before the user
        // can ask for an SMS code.
        reqImage();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.register));
        // Shows or hides the delete icon as the phone text changes.
        regPhone.addTextChangedListener(textWatcher);
        // Checked to match isSelected's default of true. The listener then keeps isSelected in
        // step with the box for registeredJudge.
        regCheckBox.setChecked(true);
        regCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isSelected = b;
            }
        });
    }

    @OnClick({R.id.reg_phone_detele, R.id.reg_image_code, R.id.reg_text_code_btn, R.id.reg_protocol_btn, R.id.register_btn})
    public void onClick(View view) {
        // All five clickable views share this handler, so the action is chosen by view id.
        switch (view.getId()) {
            case R.id.reg_phone_detele:
                // 清空手机号框内文字
                regPhone.setText("");
                break;
            case R.id.reg_image_code:
                reqImage2();
                break;
            case R.id.reg_text_code_btn:
                reqVerificationCode();
                break;
            case R.id.reg_protocol_btn:
                toActivity(ActAgreement.class);
                break;
            case R.id.register_btn:
                registered();
                break;
        }

    }

    /**
     * Reads regPhone directly rather than the Editable. Trimming means whitespace-only input such
     * as "  " counts as empty and hides the delete icon.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //获取输入框中的值
            String name = regPhone.getText().toString().trim();
            if (name.length() > 0 ) {
                regPhoneDetele.setVisibility(View.VISIBLE);
            } else {
                regPhoneDetele.setVisibility(View.GONE);
            }
        }
    };


    /**
     * 总的请求接口
     */
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        @Override
        public void onResponseSucces(int what, String json) {
            // Codes 10003 (first load) and 10004 (refresh) return the same image payload, so both
            // go to imageLoading. Any other code is ignored here.
            switch (what) {
                case 10003:
                    imageLoading(json);
                    break;
                case 10004:
                    imageLoading(json);
                    break;
                case 10005:
                    getSmsCodeResponseBackOperation(json);
                    break;
            }
        }

        @Override
        public void onResponseFailed(int what, String json) {

        }
    };

    /**
     * 请求图形验证码接口
     */
    private void reqImage() {
        // The listener is set again on each request, so responses on this path reach
        // onResponseListener by request code.
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        String url = "http://m.passport.site.example/validate/captcha2";
        http.get(this, url, 10003, true);
    }

    /**
     * 刷新图形验证码接口
     */
    private void reqImage2() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        String url = "http://m.passport.site.example/validate/refreshvalidatecode2";
        http.get(this, url, 10004, true);
    }

    private void reqVerificationCode() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        // This is the token stored by imageLoading. It is sent with the typed captcha answer so
        // the two can be matched to the image.
        String token = SpUtils.getString("CaptchaToken");
        String userPhone = regPhone.getText().toString().trim();
        String code = regImageCodeInput.getText().toString().trim();
        // If validation fails, a toast is shown and no request is sent.
        if (smsGetJudge(userPhone, code)) {
            Map<String, Object> param = ReqParam.getInstancei().getParam_10005(userPhone, token, code);
            String url = GKParamer.getUrl("http://m.passport.site.example/validate/sendvalidatecode2", param);
            http.get(this, url, 10005, true);
        }
    }

    /**
     * 注冊操作
     */
    private void registered() {
        // Sign-up uses the OkHttpClientManager path with this activity as the callback, so its
        // result arrives in onResponseSuccess as code 10006.
        this.okHttp.setCallBackResponse(this);
        // 获取输入框中的值
        String userPhone = regPhone.getText().toString().trim();
        String code = regImageCodeInput.getText().toString().trim();
        String smsCode = regTextCodeInput.getText().toString().trim();
        String password = regPassword.getText().toString().trim();
        String nickname = regNickname.getText().toString().trim();
        if (registeredJudge(userPhone, code, smsCode, password, nickname)) {

            Map<String, Object> param = ReqParam.getInstancei().getParam_10006(userPhone, smsCode, password, nickname);
            // The parameter map is turned into a JSON string and posted as the request body.
            String paramjson = GKParamer.getParamer(param);
            OkHttpClientManager.postAsyncJson(this, "https://sso.api.site.example/register/signup", "", "", paramjson, 10006,
                    true);
        }
    }

    /**
     * 登录操作
     */
    private void reqLogin() {
        // Logs in with the values still in the phone and password fields plus the device id. The
        // result comes back as code 10002 and goes to loginSuccess.
        this.okHttp.setCallBackResponse(this);
        //获取输入框中的值
        String name = regPhone.getText().toString();
        String pas = regPassword.getText().toString();
        String deviceID = GKParamer.getDeviceId();
        Map<String, Object> param = reqParam.getParam_10002(name, pas, deviceID);
        String paramjson = GKParamer.getParamer(param);
        OkHttpClientManager.postAsyncJson(this, "https://sso.api.site.example/sso/logon", "", "", paramjson, 10002, true);
    }

    @Override
    public void onResponseSuccess(String json, int requestID) {
        // Handles the codes from both request paths, so captcha and SMS results are processed the
        // same way whichever path delivers them.
        switch (requestID) {
            case 10003:
                imageLoading(json);
                break;
            case 10004:
                imageLoading(json);
                break;
            case 10005:
                getSmsCodeResponseBackOperation(json);
                break;
            case 10006:
                registeredResponseBackOperation(json);
                break;
            case 10002:
                loginSuccess(json);
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailureError(String errorMsg, int requestID) {
    }

    /**
     * 图形验证码加载
     */
    private void imageLoading(String json) {
        // Saves the captcha token and shows the image in regImageCode. Because the token is
        // overwritten each time, only the latest image's token is sent with the SMS request.
        ImageRes imageRes = GsonHelper.getInstance().fromJson(json, ImageRes.class);
        SpUtils.setString("CaptchaToken", imageRes.getCaptchaToken());
        GlideIUtil.loadImage(this, imageRes.getCaptchaImage(), regImageCode, 0);
    }

    private void getSmsCodeResponseBackOperation(String json) {
        SmsResults sr = GsonHelper.getInstance().fromJson(json, SmsResults.class);
        // Type 1 means the code was sent. Any other type refreshes the captcha and shows the
        // server message.
        if (sr.getType() == 1) {
            //验证码倒计时
            if (timeCount != null) {
                timeCount.cancel();
            }
            timeCount = new TimeCount(mContext, 120000, 1000, regTextCodeBtn);
            timeCount.start();
            ToastUtils.showShort(mContext, sr.getMessage());
        } else {
            // Gets a new captcha image and token before the next SMS attempt.
            reqImage2();
            ToastUtils.showShort(mContext, sr.getMessage());
        }
    }

    /**
     * 注冊返回数据的接口
     */
    private void registeredResponseBackOperation(String json) {
        Gson gson = new Gson();
        RegisteredResults rr = GsonHelper.getInstance().fromJson(json, RegisteredResults.class);
        // On type 1, the account details are stored and a login starts at once. Otherwise only the
        // server message is shown.
        if (rr.getType() == 1) {
            // 获取输入框中的值
            String name = regPhone.getText().toString().trim();
            String pas = regPassword.getText().toString().trim();
            String nickname = regNickname.getText().toString().trim();
            SpUtils.setString("loginName", name);
            // An empty string is stored under "password" rather than the typed value.
            SpUtils.setString("password", "");
            SpUtils.setString("accessToken", rr.getAccessToken());
            SpUtils.setString("nickName", nickname);
            SpUtils.setInt("accountID", rr.getAccountID());
            // reqLogin reads the phone and password fields again, so they must still hold what was
            // registered.
            reqLogin();
        } else {
            ToastUtils.showShort(mContext, rr.getMessage());
        }
    }

    /**
     * 登录成功处理
     */
    private void loginSuccess(String json) {
        LoginRes mLoginRes = GsonHelper.getInstance().fromJson(json, LoginRes.class);
        // Type 1 stores the account and finishes. Type 100 shows the message. Any other type does
        // nothing, and the screen stays open.
        if (mLoginRes.getType() == 1) {
            // 账号密码登录
            storageUserInfo(mLoginRes);
        } else if (mLoginRes.getType() == 100) {
            ToastUtils.showShort(mContext, mLoginRes.getMessage());
        }
    }

    /**
     *  存储当前账号信息
     */
    private void storageUserInfo(LoginRes mLoginRes) {
        // Overwrites loginName, accessToken, nickName and accountID, which were first written from
        // the sign-up response, with the login response values.
        SpUtils.setString("loginName", mLoginRes.getLoginName());
        SpUtils.setString("userPhone", mLoginRes.getHandset());
        SpUtils.setBoolean("isQQLogin", mLoginRes.isIsQQLogin());
        SpUtils.setBoolean("isWeiXinLogin", mLoginRes.isIsWeiXinLogin());
        SpUtils.setInt("accountID", mLoginRes.getAccountID());
        SpUtils.setString("nickName", mLoginRes.getNickName());
        SpUtils.setString("face", mLoginRes.getFace());
        SpUtils.setString("trueName", mLoginRes.getTrueName());
        SpUtils.setString("accessToken", mLoginRes.getAccessToken());
        SpUtils.setString("password", "");
        SpUtils.setBoolean("isLoginSuccess", true);
        // The screen finishes in both branches. The only difference is whether ActLogin is also
        // removed.
        if(to_source == 1){
            GkApplication.deleteAct(ActLogin.class);
            finish();
        }else{
            finish();
        }
    }


    /**
     * 判断 手机号、图形验证码
     */
    private boolean smsGetJudge(String userPhone, String code) {
        // 用户手机号验证
        if ("".equals(userPhone) || !ValidateUtil.isMobileNum(userPhone)) {
            ToastUtils.showShort(mContext, R.string.hint);
            return false;
        }
        // 图形验证码验证
        if ("".equals(code) || code.length() != 4) {
            ToastUtils.showShort(mContext, R.string.hint2);
            return false;
        }
        // Reached only when the phone passes ValidateUtil.isMobileNum and the captcha answer has
        // exactly 4 characters. For example, "ab1" stops above with hint2.
        return true;
    }

    /**
     * 判断 手机号、验证码、验证码
     */
    private boolean registeredJudge(String userPhone, String code, String smsCode, String password, String nickname) {
        // 用户手机号验证
        if ("".equals(userPhone) || !ValidateUtil.isMobileNum(userPhone)) {
            ToastUtils.showShort(mContext, R.string.hint);
            return false;
        }
        // 图形验证码验证
        if ("".equals(code) || code.length() != 4) {
            ToastUtils.showShort(mContext, R.string.hint2);
            return false;
        }
        // 短信验证码验证
        if ("".equals(smsCode) || smsCode.length() != 6) {
            // The SMS code must have exactly 6 characters. For example, "12345" fails here.
            ToastUtils.showShort(mContext, R.string.hint3);
            return false;
        }
        // 密码长度为6-20位
        if ("".equals(password) || !(password.length() >= 6) || !(password.length() <= 20)) {
            // Length is checked before composition, so "abc12" (5 characters) fails here and never
            // reaches validationPassword.
            ToastUtils.showShort(mContext, R.string.hint4);
            return false;
        }
        // 密码应该为字母、数字及符号的组合
        if (!ValidateUtil.validationPassword(password)) {
            ToastUtils.showShort(mContext, R.string.hint5);
            return false;
        }
        // 昵称规则为：不允许纯数字
        if (!"".equals(nickname) && ValidateUtil.isNumeric(nickname)) {
            // The nickname is optional: an empty one skips both nickname checks. A non-empty
            // all-digit one such as "12345" fails here.
            ToastUtils.showShort(mContext, R.string.hint6);
            return false;
        }
        // 昵称长度不能超过14位
        if (!"".equals(nickname) && (nickname.length() > 14)) {
            // Reached, for example, by a 15-character nickname. A 14-character one passes.
            ToastUtils.showShort(mContext, R.string.hint7);
            return false;
        }
        // Last check: registration is blocked while the agreement box is unchecked.
        if (!isSelected) {
            ToastUtils.showShort(mContext, R.string.hint8);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent calls in onPause, using the same page name in both.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.register));//统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.register));//统计页面
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep updating regTextCodeBtn after the screen is
        // gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Detaches this activity's listener from the instance returned by getHttpRequestInstance,
        // so later captcha or SMS responses are no longer delivered here.
        HttpRequest.getHttpRequestInstance().setOnResponseListener(null);
        super.onDestroy();
    }

}
