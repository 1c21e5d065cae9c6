/* Stand-in for RxPermissions (not served by the registry): only the members this app calls, doing the real work. */
package com.tbruyelle.rxpermissions2;

/** The outcome of asking for one runtime permission. */
public class Permission {
    /** The permission name, e.g. {@code android.permission.CAMERA}. */
    public final String name;
    /** True when the permission is held. */
    public final boolean granted;
    /**
     * For a denied permission: true when the app should explain why it needs it (the user denied
     * it without choosing "don't ask again"); false when the denial is permanent or by policy.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale="
                + shouldShowRequestPermissionRationale + '}';
    }
}
