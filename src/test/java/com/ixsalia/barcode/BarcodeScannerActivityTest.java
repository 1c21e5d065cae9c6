package com.ixsalia.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    @Before
    public void setUp() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static Camera cameraOf(ZXingScannerView view) throws Exception {
        Field wrapperField = me.dm7.barcodescanner.core.BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        wrapperField.setAccessible(true);
        Object wrapper = wrapperField.get(view);
        return wrapper == null ? null : (Camera) wrapper.getClass().getField("mCamera").get(wrapper);
    }

    /** A preview frame (its luminance plane) with the QR code of the text in the middle. */
    private static byte[] frameWith(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) / 3;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(top + y) * width + left + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    @Test
    public void aScannedFrameIsStoredAndReturnedAndTheLightToggles() throws Exception {
        BarcodeScannerActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BarcodeScannerActivity.class));
        ZXingScannerView view = screen.findViewById(R.id.scannerView);
        Screens.waitFor(() -> cameraOf(view) != null);
        Camera camera = cameraOf(view);

        Camera.Parameters parameters = camera.getParameters();
        parameters.set("flash-mode-values", "off,torch");
        camera.setParameters(parameters);
        screen.findViewById(R.id.light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        screen.findViewById(R.id.light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        assertFalse(screen.isFinishing());
        // a preview frame holding a code: the view's own decoding finds it
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 640);
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        view.onPreviewFrame(frameWith("6901234567892", 640, 480), camera);
        Screens.waitFor(screen::isFinishing);
        assertEquals("6901234567892", RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("scanResult", null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("6901234567892", shadowOf(screen).getResultIntent().getStringExtra("barcodeResult"));
        assertTrue(screen.isFinishing());
    }
}
