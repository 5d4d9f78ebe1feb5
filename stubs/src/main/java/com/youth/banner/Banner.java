/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served; the served 2.x is a different AndroidX API).
 * A FrameLayout (bound from XML in five fragments) with a ViewPager of image pages, a title bar and a row of
 * dots over the bottom of the image. Each page is made by the loader's createImageView and filled by its
 * displayImage. With autoplay on, the pages move on every delay milliseconds (a Handler on the main thread),
 * pausing while the user touches the banner. A tap on a page calls OnBannerListener.OnBannerClick(position).
 * Callers (FocusNews, InformCharacter, InformHeadLines, InformNewProduct and Video fragments) set everything and
 * then call start(); setOnBannerListener may come after start(). Views are built in code; no resources.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Banner extends FrameLayout {

    /** Style value the callers pass: round dots and the page title, inside the image. */
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /** Indicator positions: left, centre, right (the callers pass RIGHT). */
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private static final int DOT_SELECTED = Color.WHITE;
    private static final int DOT_NORMAL = 0x88FFFFFF;

    private final ViewPager viewPager;
    private final FrameLayout bottomBar;
    private final TextView titleView;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageLoader imageLoader;
    private List<?> images = Collections.emptyList();
    private List<String> titles = Collections.emptyList();
    private Class<? extends ViewPager.PageTransformer> transformer;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR_TITLE_INSIDE;
    private int indicatorGravity = CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Forward with the page animation; from the last page back to the first at once.
                viewPager.setCurrentItem(next % count, next < count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new FrameLayout(context);
        bottomBar.setBackgroundColor(0x44000000);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(30), Gravity.BOTTOM));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bottomBar.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /** How the indicator looks; the callers pass 5: dots and the page title inside the image. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The images, one page each; each element is handed to the loader's displayImage. */
    public Banner setImages(List<?> images) {
        this.images = images == null ? Collections.emptyList() : new ArrayList<>(images);
        return this;
    }

    /** The page animation, e.g. Transformer.DepthPage. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        this.transformer = transformer;
        return this;
    }

    /** One title per image, shown in the bar at the bottom. */
    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles == null ? Collections.<String>emptyList() : new ArrayList<>(titles);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Milliseconds each page stays before autoplay moves on. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Where the dots sit: 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images set so far, shows the first one and starts autoplay. */
    public Banner start() {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageView page = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader == null) {
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            pages.add(page);
        }
        if (transformer != null) {
            try {
                viewPager.setPageTransformer(true, transformer.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator(pages.size());
        showPosition(0);
        started = true;
        startAutoPlay();
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (started && autoPlay && images.size() > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    private void buildIndicator(int count) {
        indicator.removeAllViews();
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(DOT_NORMAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            indicator.addView(dot, params);
        }
        int padding = dp(10);
        int dotsWidth = count * (size + 2 * margin);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (indicatorGravity == LEFT) {
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            params.leftMargin = padding;
            params.rightMargin = 0;
            titleView.setPadding(padding + dotsWidth + padding, 0, padding, 0);
        } else if (indicatorGravity == RIGHT) {
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            params.leftMargin = 0;
            params.rightMargin = padding;
            titleView.setPadding(padding, 0, padding + dotsWidth + padding, 0);
        } else {
            params.gravity = Gravity.CENTER;
            params.leftMargin = 0;
            params.rightMargin = 0;
            titleView.setPadding(padding, 0, padding, 0);
        }
        indicator.setLayoutParams(params);

        boolean showTitle = bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE && !titles.isEmpty();
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        bottomBar.setBackgroundColor(showTitle ? 0x44000000 : Color.TRANSPARENT);
        bottomBar.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private void showPosition(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) indicator.getChildAt(i).getBackground();
            circle.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
        }
        titleView.setText(position < titles.size() ? titles.get(position) : null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
