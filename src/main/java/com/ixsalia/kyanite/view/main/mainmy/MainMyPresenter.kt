/*
 * Presenter for the fragment; it declares no members of its own.
 */
package com.ixsalia.kyanite.view.main.mainmy

import com.ixsalia.kyanite.base.BasePresenter

class MainMyPresenter : BasePresenter<MainMyContract.View>(), MainMyContract.Presenter {
}
