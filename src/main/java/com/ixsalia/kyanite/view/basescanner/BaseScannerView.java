package com.ixsalia.kyanite.view.basescanner;

import com.ixsalia.kyanite.base.IBaseView;

/**
 * MVP模式的view
 */
public interface BaseScannerView extends IBaseView {

}
