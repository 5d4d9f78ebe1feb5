/*
 * Shows two tabs, main posts and replies, that swap fragments inside one container. Each fragment
 * is created on first use and added with its class name as tag, so initFragment can find it again
 * after the activity is recreated. switchContent hides the current fragment and then adds or shows
 * the target one, with mCurrentFragment tracking which fragment is visible. setColor highlights
 * the selected tab.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.ReplyFragment;
import galvavo.com.gkw.fragment.ZhTieFragment;

public class ActMyForum extends BaseActivity {
    @BindView(R.id.my_zhutie)
    LinearLayout myZhutie;
    @BindView(R.id.my_huifu)
    LinearLayout myHuifu;
    @BindView(R.id.my_forum_content)
    FrameLayout myForumContent;
    //主贴
    private Fragment zxFragment;
    //回复
    private Fragment replyFragment;
    private Fragment mCurrentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_forum);
        ButterKnife.bind(this);
        initTitleBar();
        initFragment();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.my_forum));
    }

    @OnClick({R.id.my_zhutie, R.id.my_huifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_zhutie://主贴
                setColor(1);
                if(zxFragment==null){
                    zxFragment=new ZhTieFragment();
                }
                switchContent(zxFragment);
                break;
            case R.id.my_huifu://回复

                setColor(2);
                if(replyFragment==null){
                    replyFragment=new ReplyFragment();
                }
                switchContent(replyFragment);
                break;
        }
    }

    private void initFragment(){
        zxFragment = getSupportFragmentManager().findFragmentByTag(ZhTieFragment.class.getName());
        replyFragment = getSupportFragmentManager().findFragmentByTag(ReplyFragment.class.getName());
        // When a restored replies fragment is still visible, that tab is marked and kept, and
        // nothing new is added.
        if (replyFragment != null && !replyFragment.isHidden()) {
            setColor(2);
            mCurrentFragment = replyFragment;
            return;
        }
        setColor(1);
        //加载默认fragment
        if(zxFragment==null){
            zxFragment=new ZhTieFragment();
        } else {
            mCurrentFragment = zxFragment;
        }
        // A restored posts fragment is already current, so this call does nothing for it. A newly
        // created one is added, because mCurrentFragment is still null.
        switchContent(zxFragment);
    }

    protected void switchContent( Fragment to) {
        // On the first call nothing needs hiding, so the fragment is only added.
        if (mCurrentFragment == null) {//首次进入
            //当前正在显示的fragment为空时，之前没有fragment。直接添加fragment
            mCurrentFragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.my_forum_content,mCurrentFragment, to.getClass().getName());
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved; the change may then be lost on restore.
            ft.commitAllowingStateLoss();

        } else if (mCurrentFragment != to) {//不是首次进入
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Checking isAdded keeps a fragment from being added twice. Fragments already added
            // are only hidden and shown, which keeps their views.
            if (!to.isAdded()) {
                // to没有被加载过,就添加fragment
                ft.hide(mCurrentFragment).add(R.id.my_forum_content, to, to.getClass().getName()).commitAllowingStateLoss();
            } else {
                //如果已经被加载，就显示
                ft.hide(mCurrentFragment).show(to).commitAllowingStateLoss();
            }
            mCurrentFragment = to;
        }
    }


    /**
     * 设置tab颜色
     */
    private void setColor(int type) {
        // 1 highlights the posts tab and 2 the replies tab; any other value changes nothing.
        if (type == 1) {
            myZhutie.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash11));
            myHuifu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (type == 2) {
            myZhutie.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            myHuifu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ash11));
        }

    }

}
