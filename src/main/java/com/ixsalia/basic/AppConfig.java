package com.ixsalia.basic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixsalia.infrastructure.R;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.ixsalia.session.SessionManager;

/**
 * The application's build and edition facts, read from the installed package and the session.
 */
public class AppConfig {

    /** The server environment: ServerUrlConfig's url type (1 = production). */
    public static int getServerUrlType() {
        return ServerUrlConfig.serverUrlType;
    }

    /** The optional features A and B are off in this build. */
    public static boolean isFeatureEnabled() {
        return false;
    }

    /** The brand is the last part of the application's package name. */
    public static String getBrand() {
        String packageName = RootApplication.getInstance().getPackageName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    /** The installed version name, or null when the package has none. */
    public static String getVersionName() {
        try {
            PackageInfo info = RootApplication.getInstance().getPackageManager()
                    .getPackageInfo(RootApplication.getInstance().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The edition's name put before a version label, with a space after it when spaced. */
    public static String getEditionPrefix(boolean spaced) {
        SessionManager session = SessionManager.getInstance();
        int name;
        if (session.isStandardEdition()) {
            name = R.string.version_edition_standard;
        } else if (session.isProfessionalEdition()) {
            name = R.string.version_edition_professional;
        } else if (session.isEnterpriseEdition()) {
            name = R.string.version_edition_enterprise;
        } else if (session.isChainEdition()) {
            name = R.string.version_edition_chain;
        } else if (session.isCloudEdition()) {
            name = R.string.version_edition_cloud;
        } else {
            return "";
        }
        return RootApplication.getAppResources().getString(name) + (spaced ? " " : "");
    }

    public static String getVersionPrefix(boolean spaced) {
        return getEditionPrefix(spaced);
    }

    public static boolean isEdition1() {
        return SessionManager.getInstance().isStandardEdition();
    }

    public static boolean isEdition2() {
        return SessionManager.getInstance().isProfessionalEdition();
    }

    public static Context getApplicationContext() {
        return RootApplication.getInstance().getApplicationContext();
    }

    /** The platform extension setting of this device (off unless turned on). */
    public static boolean isEnabledFlag() {
        return getApplicationContext().getSharedPreferences("com.ixsalia.milestone_preferences", 0)
                .getBoolean("cf_PlatformExtension", false);
    }

    /** Names this installation in exported files: the shop logged in. */
    public static String getIdentifier() {
        return getApplicationContext().getSharedPreferences("settings", 0).getString("shop_id", "-1");
    }

    /** This build is the retail shop app: its reports go out as the retail client. */
    public static boolean isRetail() {
        return true;
    }

    /** The kind of app, which picks the product duplicate checks: 2, the retail shop app (by name and product code). */
    public static int getAppType() {
        return 2;
    }
}
