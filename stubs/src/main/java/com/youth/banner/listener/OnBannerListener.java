/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served): a tap on a banner page, with the page's position
 * (0 .. number of images - 1). Five fragments implement it.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
