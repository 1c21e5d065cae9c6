package com.ixsalia.kyanite.view.main

import com.ixsalia.kyanite.base.BasePresenter

/**
 * The main screen only hosts the tabs, so its presenter adds nothing to BasePresenter.
 */
class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter
