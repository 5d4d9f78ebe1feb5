/*
 * Lets a user signed in through a third party attach a mobile number to that account. Opening the
 * screen loads a captcha image, and its token is saved in SpUtils. The phone and 4-character image
 * code then request an SMS code, and the 6-character SMS code submits the binding. Every request
 * goes through HttpRequest with one listener that branches on the request code passed with the
 * call. A successful binding overwrites the stored account data; if the screen ends without one,
 * onDestroy clears the stored login data.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import galvavo.com.gkw.model.ImageRes;
import galvavo.com.gkw.model.MessageCodeRes;
import galvavo.com.gkw.model.ThreePartyBindingRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.TimeCount;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.utils.ValidateUtil;

import java.util.Map;

/**
 * 第三方登陆绑定手机号界面
 *
 */
public class ActBindingPhone extends BaseActivity {
    @BindView(R.id.binding_phone_detele)
    ImageView bindingPhoneDetele;
    @BindView(R.id.binding_phone)
    EditText bindingPhone;
    @BindView(R.id.binding_image_code)
    ImageView bindingImageCode;
    @BindView(R.id.binding_image_code_input)
    EditText bindingImageCodeInput;
    @BindView(R.id.binding_text_code_btn)
    TextView bindingTextCodeBtn;
    @BindView(R.id.binding_text_code_input)
    EditText bindingTextCodeInput;
    @BindView(R.id.binding_check)
    CheckBox bindingCheck;
    @BindView(R.id.binding_protocol_btn)
    TextView bindingProtocolBtn;
    @BindView(R.id.binding_btn)
    Button bindingBtn;
    //定时器
    private TimeCount timeCount = null;
    //来源：为1时绑定成功后同时关闭登录页面
    private int to_source;
    //请求短信验证码的返回数据
    private MessageCodeRes.MessageCode data;
    //完成绑定
    private boolean isCompleteBinding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收上个页面传来的来源
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so only callers that pass 1 also get the login
        // activity removed on success.
        to_source = intent.getIntExtra("TO_SOURCE", 0);
        setContentView(R.layout.act_binding_phone);
        ButterKnife.bind(this);
        initTitleBar();
        //请求验证码图片
        reqImage();

        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(R.string.binding_phone);
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful binding the title back button does nothing. Before that, it
                // asks whether to quit instead of leaving directly.
                if (!isCompleteBinding) {
                    outBinding();
                }
            }
        });
    }

    @Override
    public void initView() {
        bindingPhone.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.binding_phone_detele,
            R.id.binding_image_code,
            R.id.binding_text_code_btn,
            R.id.binding_protocol_btn,
            R.id.binding_btn})
    public void onClick(View view) {
        // These five ids match the click sources registered by the binding class. Each click
        // starts one request or action.
        switch (view.getId()) {
            //清除手机号
            case R.id.binding_phone_detele:
                bindingPhone.setText("");
                break;
            //刷新图片验证码
            case R.id.binding_image_code:
                // Uses the refresh endpoint with request code 10004. Its response is handled
                // exactly like the first captcha load.
                reqImage2();
                break;
            //请求验证码接口
            case R.id.binding_text_code_btn:
                reqVerificationCode();
                break;
            //平台协议页面
            case R.id.binding_protocol_btn:
                toActivity(ActAgreement.class);
                break;
            //请求完成绑定的接口
            case R.id.binding_btn:
                reqVerificationSmsCode();
                break;
        }
    }

    /**
     * 网络请求的回调
     */
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        // Handles responses for every request this screen sends. what is the request code given to
        // get or post: 10003 and 10004 show a captcha, 10013 handles the SMS send and 10014 the
        // binding result.
        @Override
        public void onResponseSucces(int what, String result) {
            switch (what) {
                //请求验证图片接口
                case 10003:
                    imageLoading(result);
                    break;
                //请求刷新验证图片接口
                case 10004:
                    imageLoading(result);
                    break;
                //请求验证码接口
                case 10013:
                    getSmsCodeResponseBackOperation(result);
                    break;
                //完成绑定
                case 10014:
                    ThreePartyBindingRes bangDingRes = GsonHelper.getInstance().fromJson(result, ThreePartyBindingRes.class);
                    // Type 1 marks success. The returned account id, access token, nick name and
                    // login name overwrite the stored values. isCompleteBinding is set before
                    // finish so that onDestroy keeps these values instead of clearing them.
                    if (bangDingRes.getType() == 1) {
                        SpUtils.setInt("accountID", bangDingRes.getAccountID());
                        SpUtils.setString("accessToken", bangDingRes.getAccessToken());
                        SpUtils.setString("nickName", bangDingRes.getNickName());
                        SpUtils.setString("loginName", bangDingRes.getLoginName());
                        ToastUtils.showLong(mContext, "绑定成功！");
                        isCompleteBinding = true;
                        // With source 1 the login activity is also removed through GkApplication.
                        // In both branches this screen finishes.
                        if (to_source == 1) {
                            //将登陆页面删除
                            GkApplication.deleteAct(ActLogin.class);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(mContext, bangDingRes.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onResponseFailed(int what, String result) {

        }
    };

    /**
     * 请求获取验证码图片
     */
    private void reqImage() {
        // The listener is set on the obtained HttpRequest before each call, so the response comes
        // back to this screen's listener with the code given here.
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        http.get(this, "https://m.passport.vendor.example/validate/captcha2", 10003, true);
    }

    /**
     * 刷新图片 请求获取验证码图片2
     */
    private void reqImage2() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        http.get(this, "https://m.passport.vendor.example/validate/refreshvalidatecode2", 10004, true);
    }

    /**
     * 请求验证码接口
     */
    private void reqVerificationCode() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        // The token saved by imageLoading ties this SMS request to the captcha the user just read,
        // so a captcha must have loaded before this can succeed.
        String captchaToken = SpUtils.getString("CaptchaToken");
        String phone = bindingPhone.getText().toString().trim();
        String image_code = bindingImageCodeInput.getText().toString().trim();
        // Nothing is sent unless smsGetJudge accepts the phone and image code; otherwise it shows
        // the matching hint.
        if (smsGetJudge(phone, image_code)) {
            Map<String, Object> map = ReqParam.getInstancei().getParam_10013(phone, captchaToken, image_code,true,1);
            String paramer = GKParamer.getParamer(map);
            // The map is turned into the POST body by GKParamer.getParamer and sent with request
            // code 10013.
            http.post(this, "https://m.passport.vendor.example/validate/sendbindvalidatecode", paramer, 10013, true);
        }
    }

    /**
     * 请求第三方登陆绑定手机号接口
     */
    private void reqVerificationSmsCode() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        String number_phone = bindingPhone.getText().toString().trim();
        String image_code = bindingImageCodeInput.getText().toString().trim();
        String validCode = bindingTextCodeInput.getText().toString().trim();
        // The checks run in order and stop at the first failure. The phone must be non-empty and
        // pass isMobileNum, the image code must be exactly 4 characters and the SMS code exactly
        // 6. For example, a valid phone with image code "ab12" and SMS code "12345" shows hint3.
        if ("".equals(number_phone) || !ValidateUtil.isMobileNum(number_phone)) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.hint));
        } else if ("".equals(image_code) || image_code.length() != 4) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.hint2));
        } else if ("".equals(validCode) || validCode.length() != 6) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.hint3));
        } else {
            // The binding is submitted only after an SMS-send response has been parsed into data.
            // Before that, pressing bind passes the checks but shows nothing and sends nothing.
            if (data != null) {
                // The stored account id is sent with the phone, the SMS code, the fixed "11" and
                // the device id. The image code is checked above but is not part of this request.
                int accountID = SpUtils.getInt("accountID");
                Map<String, Object> map = ReqParam.getInstancei().getParam_10014(number_phone, accountID, validCode, "11",GKParamer.getDeviceId());

                String paramer = GKParamer.getParamer(map);
                http.post(this, "https://sso.api.vendor.example/sso/binduserinfo", paramer, 10014, true);
            }
        }

    }

    /**
     * 显示验证图片
     *
     * @param result 验证图片解析时返回
     */
    private void imageLoading(String result) {
        //验证图片
        ImageRes imageRes = GsonHelper.getInstance().fromJson(result, ImageRes.class);
        //引用验证以及获取短信验证的唯一标识
        SpUtils.setString("CaptchaToken", imageRes.getCaptchaToken());
        //显示验证图片
        GlideIUtil.loadImage(ActBindingPhone.this, imageRes.getCaptchaImage(), bindingImageCode, 0);
    }

    /**
     * 获取短信验证码操作返回
     *
     * @param result 获取短信验证码操作返回
     */
    private void getSmsCodeResponseBackOperation(String result) {
        MessageCodeRes sr = GsonHelper.getInstance().fromJson(result, MessageCodeRes.class);
        // data is replaced on every SMS response, including failed sends. Any parsed response, not
        // only a successful send, therefore allows the bind request above.
        data = sr.getData();
        //1为短信发送成功
        if (sr.getData().getType() == 1) {
            // Cancelling the old countdown before creating a new one stops two timers from driving
            // the same code button after a repeated successful send.
            if (timeCount != null) {
                timeCount.cancel();
            }
            // TimeCount is given 120000 and 1000 along with the code button it updates.
            timeCount = new TimeCount(mContext, 120000, 1000, bindingTextCodeBtn);
            timeCount.start();
            ToastUtils.showShort(mContext, data.getMessage());
        } else {
            //如果短信发送不成功需要重新请求验证图片
            reqImage2();
            // The server message is shown in both branches. In this branch a new captcha and token
            // have just been requested, so the user has to read a fresh image code before asking
            // again.
            ToastUtils.showShort(mContext, data.getMessage());
        }
    }

    /**
     * 发送获取验证码前的判断
     *
     * @param phone      手机号
     * @param image_code 验证码
     * @return 输入是否有效
     */
    private boolean smsGetJudge(String phone, String image_code) {
        // Returns true only when both checks pass. It applies the same phone and image-code rules
        // as reqVerificationSmsCode, without the SMS code.
        boolean valid = false;
        if ("".equals(phone) || !ValidateUtil.isMobileNum(phone)) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.hint));
        } else if ("".equals(image_code) || image_code.length() != 4) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.hint2));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 监听用户输入内容
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the field and trims it, so a phone field holding only spaces hides the clear
            // icon.
            String name = bindingPhone.getText().toString().trim();
            if (name.length() > 0) {
                bindingPhoneDetele.setVisibility(View.VISIBLE);
            } else {
                bindingPhoneDetele.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before binding completes, the back key opens the exit prompt. The method returns false
        // for every key and does not call the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCompleteBinding) {
            outBinding();
        }
        return false;
    }

    private void outBinding() {
        //弹出Dialog
        final HintDialog myDialog = new HintDialog(this);
        myDialog.setMessage("手机号吗未绑定，是否退出？");

        // The OK label keeps the user here and the cancel label exits. confirm only dismisses the
        // dialog, while cancel clears stored login data and finishes.
        myDialog.setTextOk("暂不退出");
        myDialog.setTextCancel("退出");
        myDialog.show();
        //按钮点击监听
        myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
            @Override
            public void confirm() {
                myDialog.dismiss();
            }

            @Override
            public void cancel() {
                // Clears the stored login data before finishing, so the unbound login is not kept.
                // onDestroy performs the same clear again because binding is still incomplete.
                UserUtils.clearSP();
                myDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session and page tracking, paired with the matching calls in onPause and using
        // the title string as the page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getString(R.string.binding_phone));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getString(R.string.binding_phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the code button after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Only a completed binding keeps the stored login data, and the success branch sets this
        // flag before calling finish.
        if (!isCompleteBinding) {
            //未完成绑定时清除保存的登录信息
            UserUtils.clearSP();
        }
    }
}
