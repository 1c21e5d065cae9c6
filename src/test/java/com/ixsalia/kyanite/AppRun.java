package com.ixsalia.kyanite;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixsalia.backend.BackendServer;
import com.ixsalia.kyanite.api.HttpClient2;
import com.ixsalia.kyanite.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the backend stand-in serves on a local port, the host starts the app
 * from its manifest and its launcher, and this prints what each screen shows as the app goes from one
 * screen to the next; on the log-in screen it logs in as the seeded user boss. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(HttpClient2.BASE_URL_SETTING, backend.baseUrl());
        System.out.println("backend stand-in at " + backend.baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS);
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = Screens.start(intent);
            Thread.sleep(1500); // the screens' own delayed work runs on Rx timers
            Screens.idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : Screens.texts(activity)) {
                System.out.println("   " + text);
            }
            if (activity instanceof LoginActivity) {
                ((EditText) activity.findViewById(R.id.etUserName)).setText("boss");
                ((EditText) activity.findViewById(R.id.etPassword)).setText("boss123");
                System.out.println("   (logs in as boss / boss123)");
                activity.findViewById(R.id.btnLogin).performClick();
                Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            intent = Screens.next(activity);
        }
        backend.stop();
    }
}
