/*
 * Defines the stock screen's contract: the view shows a MainProductStockEntity or a message by
 * resource ID, and the presenter loads data.
 */
package com.ixsalia.kyanite.view.main.mainstock

import com.ixsalia.kyanite.base.BaseView
import com.ixsalia.kyanite.entity.MainProductStockEntity

object MainStockContract {

    interface View : BaseView {
        fun setUpView(it: MainProductStockEntity)

        fun showMessage(res: Int)
    }

    interface Presenter {
        fun initData()
    }
}
