package com.ixsalia.kyanite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the host starts the app from its manifest and its launcher, and this
 * prints what each screen shows as the app goes from one screen to the next. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS);
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = Screens.start(intent);
            Thread.sleep(1200); // the screens' own delayed work (start screen, log-in) runs on Rx timers
            Screens.idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : Screens.texts(activity)) {
                System.out.println("   " + text);
            }
            intent = Screens.next(activity);
        }
    }
}
