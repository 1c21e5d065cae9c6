/*
 * Empty view interface that adds no members to IBaseView.
 */
package com.ixsalia.kyanite.view.main.mainmy;

import com.ixsalia.kyanite.base.IBaseView;

public interface MainMyView extends IBaseView {
	
}
