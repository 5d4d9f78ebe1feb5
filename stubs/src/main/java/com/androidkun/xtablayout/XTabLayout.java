/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout, not served). A FrameLayout (bound from XML in
 * InformationFragment) that wraps the design library's TabLayout and hands every call on to it; its own Tab and
 * OnTabSelectedListener wrap TabLayout's. setxTabDisplayNum(n) makes each tab at least 1/n of the width, so n
 * tabs fill one screen and more scroll. Views are built in code; no resources.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    private final TabLayout tabLayout;
    private int displayNum;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return wrap(tabLayout.newTab());
    }

    public void addTab(Tab tab) {
        tabLayout.addTab(tab.tab);
    }

    /** The tab at index, or null. */
    public Tab getTabAt(int index) {
        return wrap(tabLayout.getTabAt(index));
    }

    /** How many tabs one screen width shows; with more, the row scrolls. */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    /** Makes one tab per page of the pager's adapter (titled by getPageTitle) and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        tabLayout.setScrollPosition(position, positionOffset, updateSelectedText);
    }

    /** Replaces the listener set before (the pager link of setupWithViewPager stays). */
    @SuppressWarnings("deprecation")
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (listener == null) {
            tabLayout.setOnTabSelectedListener((TabLayout.OnTabSelectedListener) null);
            return;
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0 && tabLayout.getChildCount() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int tabWidth = width / displayNum;
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                if (tabView.getMinimumWidth() != tabWidth) {
                    tabView.setMinimumWidth(tabWidth);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The wrapper of a TabLayout tab; kept as the tab's tag, so each tab has one. */
    private static Tab wrap(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        Object tag = tab.getTag();
        return tag instanceof Tab ? (Tab) tag : new Tab(tab);
    }

    public static final class Tab {

        final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
            tab.setTag(this);
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public void select() {
            tab.select();
        }

        /** Index of this tab in the row, or -1 if it is not in one. */
        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
