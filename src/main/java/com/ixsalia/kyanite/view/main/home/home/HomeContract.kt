package com.ixsalia.kyanite.view.main.home.home

import com.ixsalia.kyanite.base.BaseView

/**
 * The home screen's contract: its view answers what every presenter may call (messages, refresh).
 */
object HomeContract {

    interface View : BaseView
}
