package com.ixsalia.kyanite.view.main.mainreport

import com.ixsalia.kyanite.base.BaseView

/**
 * Report tab contract; the view is the marker MainReportView.
 */
object MainReportContract {
    interface View : MainReportView, BaseView
}
