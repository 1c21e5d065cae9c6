package com.ixsalia.kyanite.view.main.mainreport;

import com.ixsalia.kyanite.base.IBaseView;

/**
 * Marker view contract for the report tab; adds nothing beyond IBaseView.
 */
public interface MainReportView extends IBaseView {

}
