package com.ixsalia.base

/**
 * The view side of the member screens' presenters. The messages and the end of a refresh or a
 * load-more are optional: a screen overrides those it shows.
 */
interface IBaseView {
    fun showMsg(res: Int) {}

    fun hideLoadMoreView() {}

    fun hideRefreshView() {}
}
