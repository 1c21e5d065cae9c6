package com.ixsalia.kyanite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.view.login.LoginActivity;
import com.ixsalia.kyanite.view.startscreen.StartScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The manifest's App starts, the launcher asks for its permissions and, with no stored log-in, opens the log-in screen. */
    @Test
    public void launcherWithoutLoginOpensLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartScreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity start = Screens.start(launch);
        Intent next = Screens.next(start);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Activity login = Screens.start(next);
        assertTrue(Screens.texts(login).containsAll(java.util.Arrays.asList("User name", "Password")));
    }

    /** Every permission denied but still askable (the system would show a rationale): the launcher still goes on to the log-in screen. */
    @Test
    public void launcherGoesOnWhenThePermissionsAreDeniedButMayBeAskedAgain() throws Exception {
        String[] asked = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS};
        for (String permission : asked) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        StartScreenActivity start = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StartScreenActivity.class));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.next(start).getAction());
        Fragment rx = start.getSupportFragmentManager().findFragmentByTag("com.tbruyelle.rxpermissions2.RxPermissionsFragment");
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        rx.onRequestPermissionsResult(42, asked, denied);
        Screens.idle();

        Intent next = Screens.next(start);
        assertNotNull("the start screen stays", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
