package com.ixsalia.vip.view.overview

import com.ixsalia.base.IBaseView

interface VipOverviewReportContract {
    interface View : IBaseView
}
