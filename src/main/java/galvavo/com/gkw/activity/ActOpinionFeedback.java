/*
 * Collects feedback text and posts it to the server, and shows a live character count while the
 * user types. The submit click trims the text and requires more than nine characters, then signs
 * the request and sends it with request code 10015. The callback finishes the activity on result
 * 200; on result 407 it requests a new timestamp, and a reply with code 10001 stores that
 * timestamp and resends the same text. The text is kept in username between these calls so the
 * resend can reuse it. Analytics page timing starts in onResume and ends in onPause.
 */
package galvavo.com.gkw.activity;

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
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.FeedbackRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.Map;

/*
 * 意见反馈
 * */
public class ActOpinionFeedback extends BaseActivity implements OkHttpClientManager.OnCallBackResponse {

    @BindView(R.id.feedback_edit)
    EditText edit; //输入框
    @BindView(R.id.feedback_submit)
    Button submit; //提交按钮
    @BindView(R.id.feedback_image)
    ImageView feedbackImage;
    @BindView(R.id.fee_text_count)
    TextView feeTextCount;

    /**
     * The sequence last passed to beforeTextChanged; afterTextChanged reads its length for the
     * counter, and it is null until the first edit.
     */
    private CharSequence temp;
    private int number;
    /**
     * Holds the trimmed feedback text, not a user name; onResponseSuccess resends it after a
     * timestamp refresh.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_opinion_feedback);
        ButterKnife.bind(this);

        // initView runs after ButterKnife.bind, so edit is already set when the watcher is
        // attached.
        initView();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.opinion_feedback));
    }

    @Override
    public void initView() {
        //给输入框添加字数变化监听事件，需要弹出Toast
        edit.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.feedback_submit)
    public void onClick() {
        // Length is checked after trimming, so padding does not count: "  ok  " is 2 characters
        // and shows the min-length toast, while a 10-character message is sent.
        username = edit.getText().toString().trim();
        if (username.length() > 9) {
            reqSubmitFeedback(username);
        } else {
            ToastUtils.showShort(mContext, R.string.min_length);
        }
    }

    //提交触发
    private void reqSubmitFeedback(String username) {
        // Registers this activity as okHttp's callback before every send, so the 10015 reply and
        // the timestamp reply reach onResponseSuccess here.
        okHttp.setCallBackResponse(this);

        // The nonce from getRandom is used both to compute sign and as its own argument to
        // postAsyncJson, so each resend is signed with a new nonce.
        String random = GKParamer.getRandom(); //获取nonce参数
        Map<String, Object> map = ReqParam.getInstancei().getParam_10015(username); //获取请求参数
        String sign = GKParamer.getSignParamer(random, map);
        String param = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://api.app.example/base/api/My/AddFeedBack", sign,
                random, param, 10015, true);
    }

    @Override
    public void onResponseSuccess(String result, int what) {
        // Results other than 200 and 407 do nothing, and the screen stays open with no message.
        if (what == 10015) {
            FeedbackRes feedbackRes = GsonHelper.getInstance().fromJson(result, FeedbackRes.class);
            if (feedbackRes.getResult() == 200) {
                ToastUtils.showShort(mContext, R.string.submit_success);
                finish();
            } else if (feedbackRes.getResult() == 407) {
                //时间戳失效，重新获取
                okHttp.setCallBackResponse(this);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
        // This is not an else branch. A 10001 reply stores the new timestamp under "timestamp" and
        // resubmits the saved text, which completes the 407 retry.
        if (what == 10001) {
            TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
            SpUtils.setString("timestamp", timeStampRes.getTimeStamp());

            reqSubmitFeedback(username);
        }
    }

    @Override
    public void onFailureError(String result, int what) {
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /* 内容变化之前触发 */
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            /* 内容变化之后触发 */
            String string = edit.getText().toString();
            // The hint image shows only while the box is empty, for example after every character
            // has been deleted.
            if ("".equals(string)) {
                feedbackImage.setVisibility(View.VISIBLE);
            } else {
                feedbackImage.setVisibility(View.GONE);
            }
            if (temp != null) {
                // The counter shows temp's length; before the first edit temp is null and the
                // counter is left as the layout set it.
                number = 0 + temp.length();
                feeTextCount.setText("" + number);
                // The toast fires on every change once the count reaches 300 or more. It does not
                // block further input.
                if (300 == number || number > 300) {
                    ToastUtils.showShort(mContext, R.string.max_length);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The same page name is used in onPause so the analytics agent can pair the start and end
        // of the page.
        MobclickAgent.onPageStart(getString(R.string.opinion_feedback));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.opinion_feedback));
    }
}
