/*
 * Resets a forgotten password using an SMS code, then logs in with the new password. It reads the
 * account data from the recovery step out of the launching intent. The SMS request goes through
 * HttpRequest, while the reset and login requests go through okHttp, and responses are told apart
 * by request code: 10005, 10009 and 10002. A successful reset stores the returned token and calls
 * reqLogin, and a successful login stores the profile in SpUtils and finishes the screen. Input
 * checks in smsGetJudge and Change_password_judge block a request at the first failed rule and
 * show that rule's hint toast.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ForgetPasswordRes;
import galvavo.com.gkw.model.LoginRes;
import galvavo.com.gkw.model.SmsResults;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.TimeCount;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ValidateUtil;

import java.util.Map;

public class ActChangePassword extends BaseActivity {

    @BindView(R.id.forget_text_code_input)
    EditText forgetTextCodeInput;
    @BindView(R.id.forget_text_code_btn)
    TextView forgetTextCodeBtn;
    @BindView(R.id.change_pas_input)
    EditText changePasInput;
    @BindView(R.id.change_pas_delete)
    ImageView changePasDelete;
    @BindView(R.id.change_pas_btn)
    Button changePasBtn;
    private TimeCount timeCount = null; //倒计时
    /**
     * Image captcha text passed in from the previous screen; it is sent with the SMS request and
     * must be exactly 4 characters.
     */
    private String image_code;
    /**
     * Recovery result from the previous screen. It supplies the account, find type and sign for
     * the reset, and the logon name for the login that follows.
     */
    private ForgetPasswordRes fpd;
    /**
     * Taken from the recovery result's account rather than typed on this screen.
     */
    private String phone;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pas);
        ButterKnife.bind(this);
        initTitleBar();
        getIntents();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(R.string.get_back_pas);
        // Must run after ButterKnife.bind, because changePasInput is bound there; onCreate keeps
        // that order.
        changePasInput.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String name = changePasInput.getText().toString().trim();
            // Decided on the trimmed text, so an input of spaces only keeps the clear button
            // hidden.
            if (name.length() > 0) {
                changePasDelete.setVisibility(View.VISIBLE);
            } else {
                changePasDelete.setVisibility(View.GONE);
            }
        }
    };

    // 点击事件
    @OnClick({R.id.forget_text_code_btn, R.id.change_pas_delete, R.id.change_pas_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_text_code_btn: //获取验证码
                reqVerificationCode();
                break;
            case R.id.change_pas_delete:
                changePasInput.setText("");
                break;
            case R.id.change_pas_btn:
                reqChangePassword();
                break;
        }
    }


    private void getIntents() {
        Intent intent = getIntent();
        // Expects a bundle extra named bundle that holds a Serializable ForgetPasswordRes under
        // the key PASSWORD, plus the userName and image_code string extras.
        Bundle bundle = intent.getBundleExtra("bundle");
        fpd = (ForgetPasswordRes) bundle.getSerializable("PASSWORD");
        phone = fpd.getUser().getAccount();
        userName = intent.getStringExtra("userName");
        image_code = intent.getStringExtra("image_code");
    }


    private void reqVerificationCode() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        // The captcha token saved earlier in preferences is sent along with the phone number and
        // the image code.
        String captchaToken = SpUtils.getString("CaptchaToken");
        if (smsGetJudge(phone, image_code)) {
            Map<String, Object> map = ReqParam.getInstancei()
                    .getParam_10010(phone, captchaToken, image_code);//手机号,令牌,用户输入的验证码
            String url = GKParamer.getUrl("http://m.passport.vendor.example/validate/sendvalidatecode2", map);
            // Request code 10005 routes the reply to onResponseListener.
            http.get(this, url, 10005, true);
        }
    }

    //请求修改密码
    private void reqChangePassword() {
        // reqLogin sets no callback of its own, so the follow-up 10002 login response also depends
        // on this assignment.
        okHttp.setCallBackResponse(backResponse);
        String smsCode = forgetTextCodeInput.getText().toString().trim();
        String password = changePasInput.getText().toString().trim();

        // Sends only when both codes pass validation and the recovery data is present.
        if (Change_password_judge(smsCode, password) && fpd != null) {
            ForgetPasswordRes.ForgetPasswordDetails user = fpd.getUser();
            Map<String, Object> map = ReqParam.getInstancei()
                    .getParam_10009(fpd.getFindType(), user.getAccountID(), user.getOldAccountID(), user.getAccount(),
                    password, fpd.getSign(), phone, smsCode);
            String paramer = GKParamer.getParamer(map);
            okHttp.postAsyncJson(this, "https://sso.api.vendor.example/password/resetpassword", "", "", paramer, 10009, true);
        }
    }

    //登录
    private void reqLogin() {
        // Logs on with the logon name from the recovery data and the new password, read again from
        // the input field.
        String username = fpd.getUser().getLogonName();
        String pas = changePasInput.getText().toString().trim();
        Map<String, Object> map = reqParam.getParam_10002(username
                , pas, GKParamer.getDeviceId());
        String paramer = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://sso.api.vendor.example/sso/logon", "", "", paramer, 10002, true);
    }

    //获取验证码
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        @Override
        public void onResponseSucces(int what, String result) {
            switch (what) {
                case 10005://发送短信验证码
                    getSmsCodeResponseBackOperation(result);
                    break;
            }
        }

        @Override
        public void onResponseFailed(int what, String result) {

        }
    };

    //更改密码
    private OkHttpClientManager.OnCallBackResponse backResponse = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            if (what == 10009) {
                changePasswordResponseBackOperation(result);
            }
            if (what == 10002) {
                loginSuccess(result);
            }
        }

        @Override
        public void onFailureError(String result, int what) {
        }
    };

    //获取验证码相应处理
    private void getSmsCodeResponseBackOperation(String result) {
        SmsResults sr = GsonHelper.getInstance().fromJson(result, SmsResults.class);
        if (sr.getType() == 1) {
            // Started only after the server accepts the SMS request; it counts down 120 seconds in
            // 1-second ticks on the code button.
            timeCount = new TimeCount(mContext, 120 * 1000, 1000, forgetTextCodeBtn);
            timeCount.start();
            ToastUtils.showShort(mContext, sr.getMessage());
        } else {
            ToastUtils.showShort(mContext, sr.getMessage());
        }
    }

    //修改密码响应处理
    private void changePasswordResponseBackOperation(String result) {
        LoginRes loginResults = GsonHelper.getInstance().fromJson(result, LoginRes.class);
        // A type of 1 means the reset succeeded. The token, account id and nickname are saved and
        // the stored password is blanked before the automatic login.
        if (loginResults.getType() == 1) {
            SpUtils.setString("accessToken", loginResults.getAccessToken());
            SpUtils.setInt("accountID", loginResults.getAccountID());
            SpUtils.setString("nickName", loginResults.getNickName());
            SpUtils.setString("password", "");
            reqLogin();
        } else {
            ToastUtils.showShort(mContext, loginResults.getMessage());
        }
    }

    //登录
    private void loginSuccess(String result) {
        LoginRes loginRes = GsonHelper.getInstance().<LoginRes>fromJson(result, LoginRes.class);
        // A type of 1 stores the session and closes the screen, a type of 100 shows the server
        // message, and any other type leaves the screen open with no message.
        if (loginRes.getType() == 1) {
            storageUserInfo(loginRes);
        } else if (loginRes.getType() == 100) {
            ToastUtils.showShort(mContext, loginRes.getMessage());
        }

    }

    //存储用户信息
    private void storageUserInfo(LoginRes res) {
        SpUtils.setString("loginName", res.getLoginName());//登录名
        SpUtils.setString("userPhone", res.getHandset());//手机号
        SpUtils.setBoolean("isQQLogin", res.isIsQQLogin());//是否绑定qq
        SpUtils.setBoolean("isWeiXinLogin", res.isIsWeiXinLogin()); //是否绑定微信
        SpUtils.setInt("accountID", res.getAccountID());
        SpUtils.setString("nickName", res.getNickName()); //昵称
        SpUtils.setString("face", res.getFace()); //头像
        SpUtils.setString("trueName", res.getTrueName());//真实姓名
        SpUtils.setString("accessToken", res.getAccessToken());
        // Written last, after the profile and token fields above it have been stored.
        SpUtils.setBoolean("isLoginSuccess", true);
        GkApplication.deleteAct(ActForgetPassword.class);
        finish();
    }

    //判断手机号和图形验证码
    private boolean smsGetJudge(String phone, String image_code) {
        // The phone number must be non-empty and pass ValidateUtil.isMobileNum, and the image code
        // must be exactly 4 characters. The method returns false at the first failed check after
        // showing that check's hint.
        boolean judge = false;
        if ("".equals(phone) || !ValidateUtil.isMobileNum(phone)) {
            ToastUtils.showShort(mContext, R.string.hint);
            return judge;
        }
        if ("".equals(image_code) || image_code.length() != 4) {
            ToastUtils.showShort(mContext, R.string.hint2);
            return judge;
        }
        judge = true;
        return judge;
    }
    //判断
    private boolean Change_password_judge(String smsCode, String password) {
        // The SMS code must be exactly 6 characters, and the trimmed password must be 6 to 20
        // characters and pass ValidateUtil.validationPassword. For example, a 5-character password
        // fails with hint4 before the pattern check runs.
        boolean judge = false;
        if ("".equals(smsCode) || smsCode.length() != 6) {
            ToastUtils.showShort(mContext, R.string.hint3);
            return judge;
        }
        if ("".equals(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.showShort(mContext, R.string.hint4);
            return judge;
        }
        if (!ValidateUtil.validationPassword(password)) {
            ToastUtils.showShort(mContext, R.string.hint5);
            return judge;
        }
        judge = true;
        return judge;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The analytics page name is the same string as the title, and onPause ends the page under
        // that name, so each start is paired with an end.
        MobclickAgent.onPageStart(getString(R.string.get_back_pas));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.get_back_pas));
    }

}
