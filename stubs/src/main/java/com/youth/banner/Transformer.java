/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served): the page animations Banner.setBannerAnimation takes.
 * The app uses only DepthPage.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
