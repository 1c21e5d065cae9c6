/*
 * Empty view interface that adds no members to IBaseView.
 */
package com.ixsalia.kyanite.view.main;

import com.ixsalia.kyanite.base.IBaseView;

public interface MainView extends IBaseView {
}
