package com.ixsalia.dcb.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ordering settings: the account (phone, password) and the port setting of the dcb server,
 * kept in the preferences file "dcb_settings" under the keys "phone", "password" and "port".
 * close() lets go of the preferences; a closed instance reads nothing more.
 */
public class AppSettings {
    private SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dcb_settings", Context.MODE_PRIVATE);
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    /** The port setting as stored; TextCodec.toPort/toHttpPort turn it into the two ports. */
    public String getPortSetting() {
        return preferences.getString("port", "");
    }

    public void close() {
        preferences = null;
    }
}
