/*
 * Shows a two-tab enquiry screen, pending and done, where each tab's fragment sits in a
 * MyViewPager linked to a TabLayout. initTabLayoutData fills the titles and fragments in matching
 * order and gives each fragment this activity. It then calls initView, which builds the adapter
 * from those lists and wires the tab and page listeners. Choosing the second tab while isLogin
 * returns false sends the pager back to the first page.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.MyTabAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.AlreadyPriceFragment;
import galvavo.com.gkw.fragment.WaitPriceFragment;
import galvavo.com.gkw.utils.DisplayUtils;
import galvavo.com.gkw.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价中心
 */

public class ActEnquiryPrice extends BaseActivity {

    @BindView(R.id.price_tablayout)
    TabLayout tablayout;
    @BindView(R.id.price_viewpager)
    MyViewPager viewpager;

    /**
     * Titles and fragments are matched by index: position 0 is the pending tab and position 1 the
     * done tab.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_enquiry_price);
        ButterKnife.bind(this);
        initTitleBar();
        initTabLayoutData();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    private void initTabLayoutData() {
        // Titles are added in the same order as the fragments below, so index 0 pairs with
        // WaitPriceFragment and index 1 with AlreadyPriceFragment.
        mTitle.add("待询价");
        mTitle.add("已询价");

        WaitPriceFragment waitPriceFragment = new WaitPriceFragment();
        AlreadyPriceFragment alreadyPriceFragment = new AlreadyPriceFragment();

        mFragment.add(waitPriceFragment);
        mFragment.add(alreadyPriceFragment);

        waitPriceFragment.setMyActivity(this);
        alreadyPriceFragment.setMyActivity(this);

        // initView is called here instead of from onCreate, because the adapter needs both lists
        // filled first.
        initView();
    }

    @Override
    public void initView() {
        // The TabLayout's first child is its row of tab views; dividers are drawn between tabs
        // with 15dp of padding.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线显示位置
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.act_divider_vertical));
        linearLayout.setDividerPadding(DisplayUtils.dp2px(mContext, 15));

        MyTabAdapter adapter = new MyTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        viewpager.setNoScroll(true);
        viewpager.setAdapter(adapter);
        // Links the tabs to the adapter's pages and titles before the extra page and tab listeners
        // are added.
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along with a page drag.
                tablayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns a tab for positions 0 and 1, the only pages the adapter holds.
                tablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab always moves the pager first; the login check below may then
                // send it back.
                viewpager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    // Only position 1 is checked; the pending tab opens without a login check.
                    case 1:
                        if (!isLogin()) {
                            // posted: turning back inside this callback starts the tab and page listeners over and over
                            viewpager.post(() -> viewpager.setCurrentItem(0));
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
