/*
 * Settings screen that reads and writes user preferences through UserUtils and reflects them in
 * two toggles. The data-saving toggle is saved directly from onCheckedChanged. The push toggle is
 * handled in onClick: turning push off goes through a confirmation dialog before the Umeng push
 * agent is disabled, and turning it on re-enables the agent at once. Clearing the cache directory
 * and logging out each need a logged-in user and a dialog confirmation; otherwise the user is sent
 * to ActLogin. onStart refreshes the cache size and the login/logout button label each time the
 * screen becomes visible.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.utils.UserUtils;

import java.io.File;

/**
 * 用户设置界面
 */
public class ActUserSet extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OkHttpClientManager.OnCallBackResponse, View.OnClickListener {


    @BindView(R.id.user_set_flow_switch)
    ToggleButton userSetFlowSwitch;
    @BindView(R.id.user_set_news_switch)
    ToggleButton userSetNewsSwitch;
    @BindView(R.id.user_set_cache)
    RelativeLayout userSetCache;
    @BindView(R.id.set_cache)
    TextView setCache;
    @BindView(R.id.set_out_login)
    Button setOutLogin;
    @BindView(R.id.user_set_advertisement)
    RelativeLayout userSetAdvertisement;

    /**
     * Cache directory under external storage; its size is shown in setCache and its contents are
     * deleted by isClearCache.
     */
    private String path = Environment.getExternalStorageDirectory() + "/gongkongwang/";
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_set);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // Must be set before onStart runs, because cache() reads this directory.
        file = new File(path);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.set));
    }

    @Override
    public void initView() {
        // The listener is attached before the switch is restored, so a restored state change fires
        // onCheckedChanged, which writes the same saved value back.
        userSetFlowSwitch.setOnCheckedChangeListener(this);

        if (UserUtils.getFlowSave()) {
            userSetFlowSwitch.setChecked(true);
        } else {
            userSetFlowSwitch.setChecked(false);
        }

        // The news switch has no checked-change listener; its saved value changes only through
        // onClick, closePull and the dialog callbacks.
        if (UserUtils.getClosePull()) {
            userSetNewsSwitch.setChecked(true);
        } else {
            userSetNewsSwitch.setChecked(false);
        }
    }

    @OnClick({R.id.user_set_advertisement, R.id.set_out_login, R.id.user_set_cache, R.id.user_set_news_switch})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.user_set_advertisement://广告推送
                toActivity(ActAdvertisement2.class);
                break;

            case R.id.user_set_cache://清理缓存
                isClearCache();//清理缓存
                break;
            case R.id.user_set_news_switch://新闻

                // A ToggleButton flips its state before the click is delivered, so isChecked()
                // here is the state the user just chose: checked means push is being turned off.
                if (userSetNewsSwitch.isChecked()) {//打开关闭新闻消息

                    // Turning push off is not saved yet; closePull saves it only after the dialog
                    // is confirmed and restores the switch otherwise.
                    closePull();//关闭推送

                } else {

                    isClosePull(false);//开启推送

                    UserUtils.setClosePull(false);
                }

                break;
            case R.id.set_out_login://退出
                outLogin();
                break;

        }

    }

    /**
     * Requests a server timestamp with request code 10001, which onResponseSuccess handles.
     */
    private void reqTimestamp() {
        okHttp.setCallBackResponse(this);

        final String URL = "https://api.portal.example/base/api/Utility/GetTimeStampObj";

        okHttp.getAsync(ActUserSet.this, URL, "", "", 10001, false);

    }

    @Override
    public void onResponseSuccess(final String result, int what) {

        switch (what) {
            case 10001://返回成功

                // Preferences are cleared first and the new timestamp is written after, so the
                // timestamp survives; the reverse order would wipe it.
                UserUtils.clearSP();

                TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                finish();
                break;
        }
    }

    @Override
    public void onFailureError(String result, int what) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()) {

            case R.id.user_set_flow_switch:
                if (b == true) {

                    UserUtils.setFlowSave(true);

                } else {

                    UserUtils.setFlowSave(false);
                }
                break;
        }

    }

    private void outLogin() {

        if (UserUtils.isLoginSuccess()) {

            final HintDialog myDialog = new HintDialog(this);
            myDialog.setMessage("\u9000\u51fa\u60a8\u5c06\u65e0\u6cd5\u67e5\u770b\u6536\u85cf\u6587\u7ae0\u3001\u67e5\u770b\u8bc4\u8bba\u8bb0\u5f55\u53ca\u8bc4\u8bba\u65b0\u95fb");
            myDialog.setTextOk("\u6682\u4e0d\u9000\u51fa");
            myDialog.setTextCancel("\u9000\u51fa");
            myDialog.show();

            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {

                @Override
                public void confirm() {
                    myDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // Logging out clears all stored user preferences and closes the screen. The
                    // stored login state is read through UserUtils, which uses these preferences.
                    UserUtils.clearSP();
                    myDialog.dismiss();
                    finish();
                }
            });
        } else {
            toActivity(ActLogin.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the size and the button label are correct again after the user
        // returns from ActLogin or from clearing the cache.
        cache();

        if (UserUtils.isLoginSuccess()) {
            setOutLogin.setText(getString(R.string.out));
        } else {
            setOutLogin.setText(getString(R.string.login));
        }
    }

    private void cache() {

        try {

            // Any failure while measuring the directory is caught and printed, and the previous
            // label is kept. On success the returned string gets a "B" suffix.
            String size = ToolUtil.getCacheSize(file);

            setCache.setText(size + "B");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closePull() {
        if (UserUtils.isLoginSuccess()) {

            final HintDialog myDialog = new HintDialog(this);
            myDialog.setMessage("\u5173\u95ed\u5e94\u7528\u6d88\u606f\u540e,\u60a8\u5c06\u4e0d\u80fd\u63a5\u6536\u5de5\u63a7\u5b9d\u7684\u4efb\u4f55\u63a8\u9001");
            myDialog.setTextOk("\u5173\u95ed");
            myDialog.setTextCancel("\u53d6\u6d88");
            myDialog.show();

            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
                @Override
                public void confirm() {

                    isClosePull(true);//关闭推送

                    UserUtils.setClosePull(true);
                    myDialog.dismiss();
                }

                @Override
                public void cancel() {

                    myDialog.dismiss();
                    // Cancelling the dialog puts the switch back to unchecked and saves push as
                    // on, so the switch and the saved value stay in step.
                    userSetNewsSwitch.setChecked(false);
                    UserUtils.setClosePull(false);
                }
            });
        } else {

            // Without a login the switch is restored to unchecked before ActLogin opens, so it
            // does not stay in the "off" position.
            userSetNewsSwitch.setChecked(false);
            toActivity(ActLogin.class);
        }
    }

    /**
     * Passing true disables the Umeng push agent and false enables it. Both callbacks are empty,
     * so the result of the call is never reported back and the saved preference is set by the
     * caller, not here.
     */
    private void isClosePull(boolean b) {

        if (b) {//关闭推送

            GkApplication.getmPushAgent().disable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        } else {//开启推送

            GkApplication.getmPushAgent().enable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    private void isClearCache() {

        if (UserUtils.isLoginSuccess()) {
            final HintDialog myDialog = new HintDialog(this);
            myDialog.setMessage("\u60a8\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\uff1f");
            myDialog.setTextOk("\u6e05\u7406");
            myDialog.setTextCancel("\u53d6\u6d88");
            myDialog.show();
            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
                @Override
                public void confirm() {

                    // The directory is deleted first and then measured again, so the label shows
                    // the size left after deletion.
                    ToolUtil.deleteAllFiles(file);
                    cache();
                    myDialog.dismiss();
                }

                @Override
                public void cancel() {
                    myDialog.dismiss();
                }
            });
        } else {
            toActivity(ActLogin.class);
        }
    }

    public void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause with the same page name, so each
        // visible period is counted as one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.set));
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.set));
    }
}
