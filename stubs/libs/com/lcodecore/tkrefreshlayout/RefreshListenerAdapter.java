/* Stand-in for TwinklingRefreshLayout (not served by the registry): only the members this app calls, doing the real work. */
package com.lcodecore.tkrefreshlayout;

/** Receives the refresh and load-more requests of a {@link TwinklingRefreshLayout}. */
public abstract class RefreshListenerAdapter {

    /** The user pulled down past the header height, or {@link TwinklingRefreshLayout#startRefresh()} was called. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** The user pulled up past the footer height, or {@link TwinklingRefreshLayout#startLoadMore()} was called. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
