package com.ixsalia.kyanite.view.basescanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.zxing.Result
import com.ixsalia.kyanite.base.BaseClassActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The camera scanner: reads one code, beeps, and returns it to the caller as RESULT_OK with the
 * extra "barcodeResult".
 */
class BaseScannerActivity : BaseClassActivity(), ZXingScannerView.ResultHandler {
    lateinit var scannerView: CustomerZxingScannerView
    private lateinit var beepManager: BeepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerView = CustomerZxingScannerView(this)
        setContentView(scannerView)
        beepManager = BeepManager(this)
    }

    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        beepManager.close()
    }

    override fun handleResult(result: Result) {
        beepManager.playBeepSoundAndVibrate()
        setResult(Activity.RESULT_OK, Intent().putExtra("barcodeResult", result.text))
        finish()
    }
}
