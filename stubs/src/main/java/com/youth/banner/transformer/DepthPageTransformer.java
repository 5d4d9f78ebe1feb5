/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served): the page animation named by Transformer.DepthPage.
 * The page leaving to the left slides normally; the page coming from the right fades in and grows from 75 %
 * size, as if it came up from below.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Off screen.
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // Current page, moving out to the left: default slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // Next page: hold it in place against the slide, fade it in and grow it.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
