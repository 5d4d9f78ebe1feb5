/*
 * Stand-in for MaterialRefreshLayout (com.cjj, not served): what a MaterialRefreshLayout reports.
 * 26 anonymous subclasses in the app override both methods; several call super.onRefreshLoadMore.
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    /** The user pulled the list down far enough (or startRefreshAnimation(true) was called). */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** The list reached its end while load-more is on. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
