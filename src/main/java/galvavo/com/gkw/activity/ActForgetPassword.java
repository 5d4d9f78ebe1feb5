/*
 * Drives the first step of password recovery: a captcha image is fetched on start and its token
 * saved, then the user types a phone number and the captcha text. Pressing submit checks the
 * inputs locally, then asks the server to validate the captcha against the saved token. Only a
 * type 1 reply sends the second request, which posts the phone number; success there opens
 * ActChangePassword with the reply, the phone and the captcha text. Replies come back through two
 * listeners, one per HTTP helper, and integer request codes route each reply to its handler.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ForgetPasswordRes;
import galvavo.com.gkw.model.ImageCodeRes;
import galvavo.com.gkw.model.ImageRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.Map;

/**
 * 忘记密码界面
 */

public class ActForgetPassword extends BaseActivity {
    @BindView(R.id.forget_delete_btn)
    ImageView forgetDeleteBtn;
    @BindView(R.id.forget_image_code_btn)
    ImageView forgetImageCodeBtn;
    @BindView(R.id.forget_image_code_input)
    EditText forgetImageCodeInput;
    @BindView(R.id.forget_btn_get_back_btn)
    Button forgetBtnGetBackBtn;
    @BindView(R.id.forget_phone)
    EditText forgetPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_password);
        ButterKnife.bind(this);

        initTitleBar();

        reqImage();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        titleCenterTitle.setText(getString(R.string.forget_paw));

        forgetPhone.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.forget_delete_btn, R.id.forget_image_code_btn,
            R.id.forget_btn_get_back_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_delete_btn://清除手机号码输入框
                forgetPhone.setText("");
                break;
            case R.id.forget_image_code_btn://获取图片验证码
                reqImage2();
                break;
            case R.id.forget_btn_get_back_btn://验证图片验证,并且找回密码
                reqValidateImageCode();
                break;
        }
    }

    /**
     * 查询密码--获取验证码图片
     */
    private void reqImage() {
        // Request code 10003 makes onResponseSucces treat the reply as captcha image JSON. The
        // listener is set just before each request so the reply reaches this screen.
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        http.get(ActForgetPassword.this, "http://m.passport.portal.example/validate/captcha2", 10003, true);
    }

    /**
     * 查询密码--刷新验证码图片
     */
    private void reqImage2() {
        // Same flow as reqImage but with code 10004. It runs when the image is tapped and after a
        // rejected captcha.
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        http.get(ActForgetPassword.this, "http://m.passport.portal.example/validate/refreshvalidatecode2", 10004, true);
    }

    /**
     * 验证图片验证码是否正确
     */
    private void reqValidateImageCode() {
        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);

        // Trimmed inputs are checked before sending, so an empty phone or a captcha that is not
        // exactly four characters never reaches the server.
        String phone = forgetPhone.getText().toString().trim();
        String image_code = forgetImageCodeInput.getText().toString().trim();
        if (identifyUserJudge(phone, image_code)) {
            // This token was saved by imageLoading and ties the typed text to the image the server
            // issued.
            String CaptchaToken = SpUtils.getString("CaptchaToken");
            Map<String, Object> map = ReqParam.getInstancei().getParam_10007(CaptchaToken, image_code);
            String url = GKParamer.getUrl("http://m.passport.portal.example/validate/ValidateImageCode", map);
            http.get(this, url, 10007, true);
        }
    }

    /**
     * 网络请求响应
     */
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        @Override
        public void onResponseSucces(int what, String result) {
            // The what code picks the handler: 10003 and 10004 both carry captcha image JSON, and
            // 10007 carries the captcha check result.
            switch (what) {
                case 10003://获取验证码
                    imageLoading(result);
                    break;
                case 10004://刷新验证码
                    imageLoading(result);
                    break;
                case 10007:
                    ImageCodeRes imageCodeRes = GsonHelper.getInstance().fromJson(result, ImageCodeRes.class);
                    // On type 1 the recovery request is sent. Any other type fetches a fresh
                    // captcha and shows the server's message.
                    if (imageCodeRes.getType() == 1) {//验证图片验证码，成功，否则失败
                        reqIdentifyUser();
                    } else {
                        reqImage2();
                        ToastUtils.showShort(mContext, imageCodeRes.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onResponseFailed(int what, String result) {
        }
    };

    /**
     * 找回密码
     */
    private void reqIdentifyUser() {
        // The callback is set before posting so the code 10008 reply reaches backResponse. The
        // inputs are validated again here, although reqValidateImageCode already checked them.
        okHttp.setCallBackResponse(backResponse);
        String phone = forgetPhone.getText().toString().trim();
        String image_code = forgetImageCodeInput.getText().toString().trim();
        if (identifyUserJudge(phone, image_code)) {
            // Only the phone number goes into this form. GKParamer.getParamer serializes it and
            // postAsyncJson sends it with request code 10008.
            Map<String, Object> map = ReqParam.getInstancei().getParam_10008(phone);
            String str = GKParamer.getParamer(map);
            OkHttpClientManager mOkHttp = okHttp;
            OkHttpClientManager.postAsyncJson(this, "https://sso.api.portal.example/password/findpassword", "", "", str, 10008, true);
        }
    }

    /**
     * 获取验证码图片响应后的操作
     *
     * @param result 网络请求返回来的字符串
     */
    private void imageLoading(String result) {
        // Parses the image reply and saves its CaptchaToken under the key that
        // reqValidateImageCode reads. It then loads the picture into the same view whose click
        // refreshes the captcha.
        ImageRes imageRes = GsonHelper.getInstance().fromJson(result,
                ImageRes.class);
        SpUtils.setString("CaptchaToken", imageRes.getCaptchaToken());
        GlideIUtil.loadImage(ActForgetPassword.this,
                imageRes.getCaptchaImage(), forgetImageCodeBtn, 0);
    }

    /**
     * 查询密码响应后的操作
     *
     * @param result 网络请求返回来的字符串
     */
    private void identifyUserResponseBackOperation(String result) {
        ForgetPasswordRes forgetPasswordRes = GsonHelper.getInstance().
                fromJson(result, ForgetPasswordRes.class);
        // Type 1 means success. The parsed reply travels as a Serializable under "PASSWORD" inside
        // a Bundle stored as the "bundle" extra, next to userName and image_code. The server
        // message is shown in both outcomes.
        if (forgetPasswordRes.getType() == 1) {//找回密码成功则进入设置密码界面
            String phone = forgetPhone.getText().toString().trim();
            String image_code = forgetImageCodeInput.getText().toString().trim();

            Bundle bundle = new Bundle();
            bundle.putSerializable("PASSWORD", forgetPasswordRes);
            Intent intent = new Intent(ActForgetPassword.this, ActChangePassword.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("userName", phone);
            intent.putExtra("image_code", image_code);
            startActivity(intent);
            ToastUtils.showShort(mContext,forgetPasswordRes.getMessage());
        } else {
            ToastUtils.showShort(mContext, forgetPasswordRes.getMessage());
        }
    }


    /**
     * 找回密码网络请求表单提交判断
     */
    private boolean identifyUserJudge(String phone, String image_code) {
        // Returns true only when the phone is non-empty and the captcha is exactly four
        // characters; for example "12a" shows hint2 and returns false. An empty phone is reported
        // first, so one check shows at most one toast.
        if ("".equals(phone)) {
            ToastUtils.showShort(mContext, R.string.hint);
        } else if ("".equals(image_code) || image_code.length() != 4) {
            ToastUtils.showShort(mContext, R.string.hint2);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 手机号码输入框输入内容的文字监听器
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
            // The clear button shows only while the trimmed text is non-empty, so a field holding
            // only spaces keeps it hidden.
            String cell_phone = forgetPhone.getText().toString().trim();
            if (cell_phone.length() > 0) {
                forgetDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                forgetDeleteBtn.setVisibility(View.GONE);
            }
        }
    };

    private OkHttpClientManager.OnCallBackResponse backResponse = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int what) {
            // Only code 10008, the recovery post from reqIdentifyUser, is handled here.
            if (what == 10008) {
                identifyUserResponseBackOperation(response);
            }
        }

        @Override
        public void onFailureError(String response, int what) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // The page name comes from the same string resource as the title, so onPageStart here and
        // onPageEnd in onPause use the same name.
        MobclickAgent.onPageStart(getString(R.string.forget_paw));
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.forget_paw));
    }
}
