package com.ixsalia.session;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.kyanite.utils.SettingsStore;

/**
 * The logged-in session as the shared modules see it.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    /** The id of the user who logged in ("-1" when none). */
    public String getUserId() {
        return new SettingsStore(RootApplication.getInstance()).getUserId();
    }
}
