/*
 * Shows the About screen with the installed version name and a fixed title, and reports the page
 * to Umeng analytics between onResume and onPause.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.utils.Version;

/**
 * @Use  关于我们界面
 */
public class ActAboutWe extends BaseActivity {


    @BindView(R.id.about_version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_we);
        ButterKnife.bind(this);
        initView();
        initTitleBar();
    }

    @Override
    public void initView() {
        // The label reads "V" followed by the version name from Version, so a version name of
        // 4.0.9 shows as V4.0.9.
        version.setText("V"+ Version.getVersionName(mContext));
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.about2));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPageStart and onPageEnd take the same string resource, so Umeng pairs the start and
        // end of this page view.
        MobclickAgent.onPageStart(getString(R.string.about));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.about));
    }
}
