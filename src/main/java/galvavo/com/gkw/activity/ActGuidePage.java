/*
 * Shows the introductory screens as three fragment pages in a ViewPager. When a network connection
 * exists, it also fetches a server timestamp in the background. A good reply is saved under the
 * "timestamp" preference key; an HTML reply or a failed request only shows a toast. Analytics page
 * timing starts in onResume and ends in onPause.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.FragmentAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.GuidePageFragment1;
import galvavo.com.gkw.fragment.GuidePageFragment2;
import galvavo.com.gkw.fragment.GuidePageFragment3;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */

public class ActGuidePage extends BaseActivity {
    @BindView(R.id.guide_viewpage)
    ViewPager viewpage;
    private List<Fragment> mFragment = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide_page);
        ButterKnife.bind(this);
        initView();
        initoper();
    }

    @Override
    public void initView() {
        // A limit of 3 keeps up to three pages on each side alive, more than any of the three
        // guide pages has as neighbours, so no page is destroyed while swiping.
        viewpage.setOffscreenPageLimit(3);
        // Without a connection no request is sent and no message shown, so any earlier stored
        // timestamp is left as it was.
        if (NetworkUtil.isNetworkConnected(GkApplication.getContext())) {
            //获取时间戳
            okHttp.setCallBackResponse(callBack);
            OkHttpClientManager mOkHttp = okHttp;
            OkHttpClientManager.getAsync(ActGuidePage.this,
                    "https://api.portal.example/base/api/Utility/GetTimeStampObj", "", "", 10001, false);
        }
    }

    private void initoper() {
        // The order of adds is the page order, and index 0 is shown first.
        mFragment.add(new GuidePageFragment1());
        mFragment.add(new GuidePageFragment2());
        mFragment.add(new GuidePageFragment3());
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragment);
        viewpage.setAdapter(mFragmentAdapter);
        viewpage.setCurrentItem(0);

        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //网络请求回调
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int what) {
            switch (what) {
                case 10001:
                    timeResult(response);
                    break;
            }
        }

        @Override
        public void onFailureError(String response, int what) {
            // Every failed request, whatever its code, gets the same long toast.
            ToastUtils.showLong(mContext, getString(R.string.internal_error));
        }
    };

    private void timeResult(String result) {
        // A body containing "!DOCTYPE" is an HTML page rather than JSON, so it is reported instead
        // of parsed.
        if (result.contains("!DOCTYPE")) {
            ToastUtils.showShort(mContext, "服务器异常");
        } else {
            TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
            String time = timeStampRes.getTimeStamp();
            // Overwrites any timestamp stored earlier under the same key.
            SpUtils.setString("timestamp", time);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("引导页");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("引导页");
    }
}
