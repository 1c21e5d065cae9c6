package com.ixsalia.version;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ixsalia.backend.BackendServer;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.LoginUserInfo;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The logged-in user (boss) with a session the stand-in knows, and the installed version. */
public class VersionFixture {
    public static void logInBoss(BackendServer server) throws Exception {
        server.store.find("users", "phone", "13800000001").put("session", "token-boss");
        LoginUserInfo user = new LoginUserInfo();
        user.setId("1001");
        user.setSUserName("boss");
        user.setSUserPhone("13800000001");
        user.setSUserPassword("token-boss");
        user.setNShopID("501");
        App.session.saveUser(user);
        App.instance.getPreferences().setUserPhone("13800000001");
        App.instance.getPreferences().setShopId("501");
    }

    public static void installVersion(int code, String name) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = code;
        info.versionName = name;
    }
}
