/*
 * Stand-in for MaterialRefreshLayout (com.cjj, not served; the app used a modified copy with isUpRefresh and
 * startRefreshAnimation). A FrameLayout around one list child (bound from XML in most screens):
 *  - pull-down: dragging down while the list is at its top moves the list down under a spinner; let go past
 *    the trigger distance and onRefresh is called, the spinner stays until finishRefresh/finishRefreshing.
 *    isUpRefresh(false) turns pull-down off.
 *  - load more: with setLoadMore(true), reaching the end of the list (the AbsListView, RecyclerView or
 *    ScrollView inside cannot scroll further down) by the user's drag or fling calls onRefreshLoadMore once and
 *    shows a spinner at the bottom until finishRefreshLoadMore/finishRefreshing.
 * Views are built in code; no resources.
 */
package com.cjj;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

public class MaterialRefreshLayout extends FrameLayout {

    private static final int ANIMATION_MS = 200;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    /** How far the list sits down while refreshing; also the pull needed to start a refresh. */
    private final int headerHeight;
    /** The list is never pulled further down than this. */
    private final int maxPull;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean pullDownEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private float lastY;
    private float pullStartY;
    private boolean pulling;
    /** Set by a touch; a load-more from scrolling needs one since the last load-more. */
    private boolean userScrolled;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Scrolled (dragged or flung) to the end of a list that is longer than the screen.
                    if (userScrolled && canChildScrollUp() && !canChildScrollDown()) {
                        checkLoadMore();
                    }
                }
            };

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(56);
        maxPull = dp(120);
        int spinner = dp(36);

        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(spinner, spinner, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerParams.topMargin = (headerHeight - spinner) / 2;
        addView(header, headerParams);

        footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        footer.setVisibility(GONE);
        LayoutParams footerParams = new LayoutParams(spinner, spinner, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        footerParams.bottomMargin = dp(8);
        addView(footer, footerParams);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Turns load-more on or off. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** false turns pull-down refresh off (load-more is not affected). */
    public void isUpRefresh(boolean enabled) {
        this.pullDownEnabled = enabled;
    }

    /** true starts a refresh as if the list had been pulled down (onRefresh is called); false ends it. */
    public void startRefreshAnimation(boolean start) {
        if (start) {
            startRefresh();
        } else {
            finishRefresh();
        }
    }

    /** Ends a pull-down refresh: the spinner goes and the list moves back up. */
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        View content = getContent();
        if (content != null && !pulling) {
            content.animate().translationY(0).setDuration(ANIMATION_MS);
        }
    }

    /** Ends a load-more: the bottom spinner goes. */
    public void finishRefreshLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** Ends whichever of refresh and load-more is running. */
    public void finishRefreshing() {
        finishRefresh();
        finishRefreshLoadMore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                pulling = false;
                userScrolled = true;
                super.dispatchTouchEvent(ev);
                // Keep receiving this gesture even when no child takes it, so a pull over an empty list works.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    setPull(Math.min(maxPull, Math.max(0f, (y - pullStartY) / 2f)));
                    return true;
                }
                if (y - downY > touchSlop && pullDownEnabled && !refreshing && !canChildScrollUp()) {
                    // Take the gesture over from the list.
                    pulling = true;
                    pullStartY = y;
                    header.setVisibility(VISIBLE);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                if (y < lastY && !canChildScrollDown()) {
                    checkLoadMore();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    View content = getContent();
                    float pulled = content == null ? 0 : content.getTranslationY();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= headerHeight) {
                        startRefresh();
                    } else {
                        finishRefresh();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        View content = getContent();
        if (content != null) {
            content.animate().translationY(headerHeight).setDuration(ANIMATION_MS);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void checkLoadMore() {
        if (!loadMore || loadingMore || refreshing || pulling) {
            return;
        }
        loadingMore = true;
        userScrolled = false;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    private void setPull(float offset) {
        View content = getContent();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationY(offset);
        }
    }

    private boolean canChildScrollUp() {
        View target = getScrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = getScrollTarget();
        return target != null && target.canScrollVertically(1);
    }

    /** The list child: the first child that is not one of the two spinners. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view: the list child itself, or the first list or scroll view inside it. */
    private View getScrollTarget() {
        View content = getContent();
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
