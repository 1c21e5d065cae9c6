/*
 * ZXing scanner view that swaps in CustomViewFinderView, giving the animated laser and prompt
 * overlay.
 */
package com.ixsalia.kyanite.view.basescanner

import android.content.Context
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CustomerZxingScannerView(context: Context?) : ZXingScannerView(context) {

    override fun createViewFinderView(context: Context): IViewFinder {
        return CustomViewFinderView(context)
    }
}
