package com.ixsalia.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ActivityRoot;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans one code, puts its text in the shared scan result store, returns it to the caller as the
 * extra "barcodeResult" and closes. The light button
 * toggles the flash.
 */
public class BarcodeScannerActivity extends ActivityRoot {
    private ZXingScannerView scannerView;
    private boolean flashOn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoTitle(R.layout.activity_barcode_scanner);
        scannerView = (ZXingScannerView)findViewById(R.id.scannerView);
        scannerView.setResultHandler(resultHandler);
        findViewById(R.id.light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every return to the foreground, in addition to the registration in
        // onCreate.
        scannerView.setResultHandler(resultHandler);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    private ZXingScannerView.ResultHandler resultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            // Hands the view this same handler again before the result is stored and the activity
            // finishes.
            scannerView.resumeCameraPreview(resultHandler);
            // Hand the scanned text over to the shared store, then close the scanner
            RootApplication.getScanResultStore().setScanResult(result.getText());
            // and to a caller that started the scanner for a result
            setResult(RESULT_OK, new Intent().putExtra("barcodeResult", result.getText()));
            finish();
        }
    };

    private void toggleFlash() {
        // The flash state lives only in this field and starts off, so the first tap turns the
        // flash on.
        flashOn = !flashOn;
        scannerView.setFlash(flashOn);
    }
}
