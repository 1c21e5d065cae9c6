package com.ixsalia.vip.view.overview

import com.ixsalia.base.BasePresenter

class VipOverviewReportPresenter : BasePresenter<VipOverviewReportContract.View>()
