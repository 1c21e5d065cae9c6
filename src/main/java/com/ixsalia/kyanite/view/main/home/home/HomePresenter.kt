package com.ixsalia.kyanite.view.main.home.home

import com.ixsalia.kyanite.base.BasePresenter

/**
 * The home screen's presenter: the screen loads its own news, online-pay state and shop config, so
 * this only keeps the view and the screen's subscriptions.
 */
class HomePresenter : BasePresenter<HomeContract.View>()
