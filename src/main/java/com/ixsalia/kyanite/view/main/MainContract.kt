package com.ixsalia.kyanite.view.main

/**
 * Main screen contract; the view is the marker MainView.
 */
object MainContract {
    interface View : MainView

    interface Presenter
}
