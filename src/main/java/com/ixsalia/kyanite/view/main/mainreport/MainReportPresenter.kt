/*
 * Declares the report screen's presenter, which adds nothing to BasePresenter bound to
 * MainReportContract.View.
 */
package com.ixsalia.kyanite.view.main.mainreport

import com.ixsalia.kyanite.base.BasePresenter

class MainReportPresenter : BasePresenter<MainReportContract.View>()
