package com.ixsalia.kyanite.view.main.mainstock

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.MainProductStockEntity

object MainStockContract {

    interface View : IBaseView {
        /**
         * Called once the stock summary has loaded, with the entity parsed from the server reply.
         */
        fun setUpView(it: MainProductStockEntity)
    }
}
