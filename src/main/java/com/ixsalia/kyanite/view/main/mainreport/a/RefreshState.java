/*
 * Refresh lifecycle values; ReportPresenter starts a load whenever REFRESHING is pushed.
 */
package com.ixsalia.kyanite.view.main.mainreport.a;

public enum RefreshState {
    REFRESHING,
    FINISHED,
    DOWNLOADED_SUCCESS
}
