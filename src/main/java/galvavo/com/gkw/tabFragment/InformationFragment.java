/*
 * Builds the information tab: a channel list read from ChannelUtil becomes two parallel lists, one
 * of titles and one of page fragments, which feed a ViewPager adapter and a tab strip that are
 * kept in sync both ways. The SpUtils flag "isItemChannele" is shared state. It is cleared on
 * creation and before the channel manager opens. onStart rebuilds everything when the flag is
 * true. A Bundle stored through setBundle is used once, when the headlines page fires its push
 * callback, to open the detail screen its type selects. Page analytics start in onResume and end
 * in onPause.
 */
package galvavo.com.gkw.tabFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActChanneleManage;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActSearch;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.adapter.InformTabLayoutAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.fragment.ApplyFragment;
import galvavo.com.gkw.fragment.DownloadFragment;
import galvavo.com.gkw.fragment.FocusNewsFragment;
import galvavo.com.gkw.fragment.InformCharacterFragment;
import galvavo.com.gkw.fragment.InformHeadLinesFragment;
import galvavo.com.gkw.fragment.InformNewProductFragment;
import galvavo.com.gkw.fragment.InstallFragment;
import galvavo.com.gkw.fragment.PolicyFragment;
import galvavo.com.gkw.fragment.ServicingFragment;
import galvavo.com.gkw.fragment.UseFragment;
import galvavo.com.gkw.fragment.VideoFragment;
import galvavo.com.gkw.utils.ChannelUtil;
import galvavo.com.gkw.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**************************************
 * 功能描述 : 主界面的资讯界面
 **************************************/
public class InformationFragment extends BaseFragment {
    @BindView(R.id.information_more)
    ImageView informationMore;
    @BindView(R.id.information_tablayout)
    XTabLayout tablayout;//标签切换按钮
    @BindView(R.id.information_viewpager)
    ViewPager viewpager;

    /**
     * Titles and fragments are paired by index: mTitle.get(i) labels mFragment.get(i), so both
     * must always grow and clear together.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    private InformTabLayoutAdapter tabAdapter;
    private InformHeadLinesFragment headLinesFragment;
    private Bundle bundles;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_information_fragment, container, false);
        initTitleBar(view);
        ButterKnife.bind(this, view);

        // Clears the rebuild flag before the first build, so the onStart that follows this view's
        // creation does not tear down and rebuild the pages just made.
        SpUtils.setBoolean("isItemChannele", false);
        // The lists must be filled before initView, which reads them to create tabs and the
        // adapter.
        initTabLayoutData();
        initView(null);
        return view;
    }


    //    初始化标题栏
    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);
        // The cast assumes ActMain hosts this fragment; any other host activity throws
        // ClassCastException here.
        setContextActivity((ActMain) getActivity());
        titleLeftButton.setVisibility(View.GONE);
        titleCenterTitle.setText(getString(R.string.gk_information));
        titleRightButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.search));
        titleRightButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A true flag means the channel set must be rebuilt; this check runs on every return to
        // the started state.
        if (SpUtils.getBoolean("isItemChannele")) {
            viewpager.removeAllViewsInLayout();  // 先移除所有布局，再重新加载
            // The old page listener must be removed, or the one added by initView would be stacked
            // on top of it and both would move the tabs.
            viewpager.clearOnPageChangeListeners();
            SpUtils.setBoolean("isItemChannele", false);
            // Without clearing, initTabLayoutData would append every channel again after the
            // existing ones, doubling the pages.
            mTitle.clear();
            mFragment.clear();

            initTabLayoutData();
            initView(null);
        }
    }

    @Override
    public void initView(View view) {
        // One tab per title, in list order, matching the adapter's page order.
        for (int i = 0; i < mTitle.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(mTitle.get(i)));
        }

        tabAdapter = new InformTabLayoutAdapter(getChildFragmentManager(), mTitle, mFragment);
        viewpager.setAdapter(tabAdapter);
        // Keeps every page alive instead of recreating neighbours. For example, 5 channels give a
        // limit of 5; ViewPager raises values below 1, such as 0 with no channels, to its default
        // of 1.
        viewpager.setOffscreenPageLimit(mFragment.size());
        tablayout.setxTabDisplayNum(6);// 设置一版显示6个，多了可以滑动
        tablayout.setupWithViewPager(viewpager);

        /*******监听viewpager以及tablayout联动******/
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator by the drag fraction, e.g. position 2 at offset 0.5 sits
                // halfway between tabs 2 and 3.
                tablayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index, closing the two-way link with
                // the listener above.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }


    /**
     * Walks the stored channel names in order and appends a title and fragment for each name equal
     * to a known tab label. Names that match no label are skipped, a repeated name adds a repeated
     * page, and a null array leaves both lists empty. Example: names [zx_tab3 text, zx_tab1 text]
     * give pages [new product, headlines].
     */
    private void initTabLayoutData() {
//         资讯顶部的咨询切换数据
        String[] channelInfo = ChannelUtil.getChannelInfo();
        if (channelInfo != null) {
            for (int i = 0; i < channelInfo.length; i++) {
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab1))) {           //要闻
                    mTitle.add(getResources().getString(R.string.zx_tab1));
                    // Only the headlines page gets the push callback; if its channel appears twice
                    // the field keeps the later instance.
                    headLinesFragment = new InformHeadLinesFragment();
                    mFragment.add(headLinesFragment);
                    headLinesFragment.setOnPushListener(pushListener);
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab2))) {           // 焦点
                    mTitle.add(getResources().getString(R.string.zx_tab2));
                    mFragment.add(new FocusNewsFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab3))) {           // 新产品
                    mTitle.add(getResources().getString(R.string.zx_tab3));
                    mFragment.add(new InformNewProductFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab4))) {            // 政策
                    mTitle.add(getResources().getString(R.string.zx_tab4));
                    mFragment.add(new PolicyFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab5))) {
                    mTitle.add(getResources().getString(R.string.zx_tab5));
                    mFragment.add(new InformCharacterFragment());
                }

                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab7))) {           //下载
                    mTitle.add(getResources().getString(R.string.zx_tab7));
                    mFragment.add(new DownloadFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab8))) {           //应用
                    mTitle.add(getResources().getString(R.string.zx_tab8));
                    mFragment.add(new ApplyFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab9))) {           //安装
                    mTitle.add(getResources().getString(R.string.zx_tab9));
                    mFragment.add(new InstallFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab10))) {           //使用
                    mTitle.add(getResources().getString(R.string.zx_tab10));
                    mFragment.add(new UseFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab11))) {           //维护
                    mTitle.add(getResources().getString(R.string.zx_tab11));
                    mFragment.add(new ServicingFragment());
                }
                if (channelInfo[i].equals(getResources().getString(R.string.zx_tab12))) {           //视频
                    mTitle.add(getResources().getString(R.string.zx_tab12));
                    mFragment.add(new VideoFragment());
                }
            }
        }
    }


    @OnClick({R.id.information_more, R.id.title_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.information_more:
                // Clears the flag before the channel manager opens, so only a change made after
                // this point triggers the rebuild in onStart.
                SpUtils.setBoolean("isItemChannele", false);
                toActivity(ActChanneleManage.class);
                break;

            case R.id.title_right_image:
                toActivity(ActSearch.class);
                break;
        }
    }


    /**
     * Instance initializers run at construction, so this listener is already non-null when
     * initTabLayoutData attaches it, even though it is declared further down.
     */
    private InformHeadLinesFragment.OnPushListener pushListener = new InformHeadLinesFragment.OnPushListener() {

        @Override
        public void onPush() {
            getIntents();
        }
    };

    /**
     * @method :设置bundle所传的参数的接口;
     * @description :根据参数区分跳转到对应的详情界面;
     */
    public void setBundle(Bundle bundle) {
        // Stores the detail request; it waits until the headlines page calls onPush.
        this.bundles = bundle;

    }

    /**
     * Reads ID, TAB_LETYPE and URL, then nulls the bundle so a second push opens nothing. Types 1
     * to 4 open the news, video, headlines and download detail screens with ID and TABLE_TYPE,
     * type 8 opens the advert screen with URL, and anything else opens nothing. That includes 0,
     * which getInt returns when the key is absent. Example: ID 42 with type 2 starts the video
     * detail screen with ID 42 and TABLE_TYPE 2.
     */
    private void getIntents() {
        if (bundles != null) {
            int id = bundles.getInt("ID");
            int tabType = bundles.getInt("TAB_LETYPE");
            String url = bundles.getString("URL");
            bundles = null;



            if (tabType==1) {// 新产品资讯
                Intent intent = new Intent(getActivity(), ActNewsDetails.class); // 传递到新闻详情界面
                intent.putExtra("ID", id);
                intent.putExtra("TABLE_TYPE", tabType);  // 标识是新产品界面传递的
                startActivity(intent);

            } else if (tabType==2) {// 视频新闻

                Intent intent = new Intent(getActivity(), ActVideoDeiails.class); // 传递到视频详情界面
                intent.putExtra("ID", id);
                intent.putExtra("TABLE_TYPE", tabType);  // 标识是视频界面传递过来的
                startActivity(intent);
            } else if (tabType==3){// 要闻

                Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class); // 传递到要闻详情界面
                intent.putExtra("ID", id);
                intent.putExtra("TABLE_TYPE", tabType);  // 标识是要闻界面传递过来的
                startActivity(intent);
            }else if (tabType==4){  // 下载资讯
                Intent intent = new Intent(getActivity(), ActDownloadDetaills.class); // 传递到下载的详情界面
                intent.putExtra("ID", id);
                intent.putExtra("TABLE_TYPE", tabType);  // 标识是下载界面传递过来的
                startActivity(intent);

            }else if (tabType==8){// 链接推送
                Intent intent = new Intent(getActivity(), ActAdvertConnect.class); // 传递到广告界面
                intent.putExtra("URL", url);
                startActivity(intent);

            }


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here and in onPause must match so the analytics start and end pair
        // up.
        MobclickAgent.onPageStart(getString(R.string.gk_information));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.gk_information));
    }

}
