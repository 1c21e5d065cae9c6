package com.ixsalia.kyanite.view.main.mainmy

import com.ixsalia.kyanite.base.BaseView

/**
 * "My" tab contract; the view is the marker MainMyView.
 */
object MainMyContract {
    interface View : MainMyView, BaseView

    interface Presenter
}
