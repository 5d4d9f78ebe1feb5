package galvavo.com.gkw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.tabFragment.AmusementFragment;
import galvavo.com.gkw.tabFragment.ForumFragment;
import galvavo.com.gkw.tabFragment.InformationFragment;
import galvavo.com.gkw.tabFragment.LiveBroadcastFragment;
import galvavo.com.gkw.tabFragment.MyUserFragment;
import galvavo.com.gkw.tabFragment.SelectionModelFragment;

/**
 * 主界面: a bottom bar of six tabs (information, selection, forum, live, events, me), each showing
 * its tab fragment in main_content. Opened by the splash, the advert page and the last guide page;
 * the splash may pass a push bundle under "pushBundle".
 */
public class ActMain extends BaseActivity {
    //资讯 (shown first: its view sets BaseFragment's context activity, which the other tabs use)
    private InformationFragment informationFragment;
    //选型
    private SelectionModelFragment selectionModelFragment;
    //论坛
    private ForumFragment forumFragment;
    //直播
    private LiveBroadcastFragment liveBroadcastFragment;
    //活动
    private AmusementFragment amusementFragment;
    //我的
    private MyUserFragment myUserFragment;
    /**
     * The fragment now shown. It is null only before the first switchContent.
     */
    private Fragment mCurrentFragment;
    /**
     * The six tab labels, in bar order.
     */
    private TextView[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        initView();
    }

    @Override
    public void initView() {
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.main_tab_information),
                (TextView) findViewById(R.id.main_tab_selection),
                (TextView) findViewById(R.id.main_tab_forum),
                (TextView) findViewById(R.id.main_tab_live),
                (TextView) findViewById(R.id.main_tab_amusement),
                (TextView) findViewById(R.id.main_tab_user)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(tabClickListener);
        }

        // Fragments restored from saved state are removed; the tabs are built anew below.
        FragmentManager fm = getSupportFragmentManager();
        Fragment restored;
        while ((restored = fm.findFragmentById(R.id.main_content)) != null) {
            fm.beginTransaction().remove(restored).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }

        //加载默认fragment
        informationFragment = new InformationFragment();
        // The push bundle (or null) waits in InformationFragment until the headlines have loaded;
        // then it opens the pushed detail screen.
        informationFragment.setBundle(getIntent().getBundleExtra("pushBundle"));
        setColor(0);
        switchContent(informationFragment);
    }

    /**
     * The other tabs are created on their first click, after InformationFragment's view (and so
     * BaseFragment's context activity) exists: AmusementFragment already uses it while it is
     * constructed.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main_tab_information:
                    setColor(0);
                    switchContent(informationFragment);
                    break;
                case R.id.main_tab_selection:
                    setColor(1);
                    if (selectionModelFragment == null) {
                        selectionModelFragment = new SelectionModelFragment();
                    }
                    switchContent(selectionModelFragment);
                    break;
                case R.id.main_tab_forum:
                    setColor(2);
                    if (forumFragment == null) {
                        forumFragment = new ForumFragment();
                    }
                    switchContent(forumFragment);
                    break;
                case R.id.main_tab_live:
                    setColor(3);
                    if (liveBroadcastFragment == null) {
                        liveBroadcastFragment = new LiveBroadcastFragment();
                    }
                    switchContent(liveBroadcastFragment);
                    break;
                case R.id.main_tab_amusement:
                    setColor(4);
                    if (amusementFragment == null) {
                        amusementFragment = new AmusementFragment();
                    }
                    switchContent(amusementFragment);
                    break;
                case R.id.main_tab_user:
                    setColor(5);
                    if (myUserFragment == null) {
                        myUserFragment = new MyUserFragment();
                    }
                    switchContent(myUserFragment);
                    break;
            }
        }
    };

    /**
     * Uses hide and show instead of replace, so each tab keeps its view and state across tab
     * switches (the web tabs reload in onHiddenChanged). Passing the current fragment does nothing.
     */
    protected void switchContent(Fragment to) {
        if (mCurrentFragment == null) {//首次进入
            mCurrentFragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.main_content, mCurrentFragment);
            ft.commitAllowingStateLoss();

        } else if (mCurrentFragment != to) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                ft.hide(mCurrentFragment).add(R.id.main_content, to).commitAllowingStateLoss();
            } else {
                ft.hide(mCurrentFragment).show(to).commitAllowingStateLoss();
            }
            mCurrentFragment = to;
        }
    }

    /**
     * 设置tab颜色: the label at index gets the selected colour, the others the normal one.
     */
    private void setColor(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
    }

    /**
     * The tabs start their sign-in (MyUserFragment's QQ login) and the web pages' file chooser
     * through this activity, so the results arrive here. Only the tab on screen can have started
     * one, so it gets the result. ForumFragment takes it through its "pictureCallback" receiver
     * (WebViewPictureCallback), the others through onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCurrentFragment == forumFragment) {
            Intent intent = new Intent("pictureCallback");
            intent.putExtra("requestCode", requestCode);
            intent.putExtra("resultCode", resultCode);
            // The chosen file's uri as a string; "" when nothing was chosen.
            intent.putExtra("webviewintent",
                    data != null && data.getData() != null ? data.getData().toString() : "");
            // The receiver acts only when the broadcast's own result code is RESULT_OK, so that
            // code is given here as the initial one.
            sendOrderedBroadcast(intent, null, null, null, Activity.RESULT_OK, null, null);
        } else {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
