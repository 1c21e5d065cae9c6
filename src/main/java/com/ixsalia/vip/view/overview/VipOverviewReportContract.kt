package com.ixsalia.vip.view.overview

import com.ixsalia.base.IBaseView

interface VipOverviewReportContract {
    interface View : IBaseView {
        /** The period's figures: new members, members who consumed, their consumption amount. */
        fun showOverview(figures: Array<String>)
    }
}
