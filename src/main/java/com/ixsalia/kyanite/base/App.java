package com.ixsalia.kyanite.base;

import android.content.Context;

import com.ixsalia.basic.AppConfigs;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.api.ApiHolder;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.kyanite.utils.SettingsStore;
import com.ixsalia.kyanite.utils.json.ArrayListJsonAdapter;
import com.ixsalia.kyanite.utils.json.JsonUtils;
import com.ixsalia.kyanite.utils.json.NullPrimitiveAdapter;
import com.ixsalia.kyanite.utils.json.ProductJsonAdapter;
import com.ixsalia.kyanite.utils.json.ProductTypeJsonAdapter;
import com.ixsalia.kyanite.utils.json.StringBuilderJsonAdapter;
import com.ixsalia.message.MessageConfig;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.squareup.moshi.Moshi;

import io.realm.Realm;

/**
 * The application: sets up the JSON, HTTP and local stores, and holds the session of the logged-in user.
 * Written in Java so that every form the callers use resolves (App.instance, App.getInstance(),
 * App.Companion.getInstance(), App.application, App.context, App.session).
 */
public class App extends RootApplication {
    public static App instance;
    public static App application;
    public static Context context;
    public static Session session;

    public static App getInstance() {
        return instance;
    }

    /** The form Kotlin-era callers use. */
    public static final class Companion {
        public static App getInstance() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        context = this;
        session = new Session(new SettingsStore(this));
        JsonUtils.moshi = new Moshi.Builder()
                .add(new NullPrimitiveAdapter())
                .add(StringBuilderJsonAdapter.FACTORY)
                .add(ArrayListJsonAdapter.FACTORY)
                .add(new ProductJsonAdapter())
                .add(new ProductTypeJsonAdapter())
                .build();
        com.ixsalia.json.JsonHelper.moshi = JsonUtils.moshi;
        ApiHolder.initApiClient();
        Realm.init(this);
        messageCenter = new com.ixsalia.message.MessageCenter();
        MessageConfig messages = new MessageConfig();
        messages.endpoint = ServerUrlConfig.ossEndpointUrl;
        messages.bucket = getString(R.string.message_bucket);
        String[] types = getResources().getStringArray(R.array.message_types);
        messages.typeOne = types[0];
        messages.typeTwo = types[1];
        messages.typeThree = types[2];
        messages.typeFour = types[3];
        MessageConfig.instance = messages;
    }

    @Override
    protected AppConfigs.AppConfig createAppConfig() {
        return new AppConfigs.AppConfig();
    }

    /** The stored log-in state and user of this device. */
    public SettingsStore getPreferences() {
        return session.getSettingsStore();
    }

    public SettingsStore getSettings() {
        return session.getSettingsStore();
    }

    public Session getSession() {
        return session;
    }

    public LoginUserInfo getLoginUser() {
        return session.getCurrentUser();
    }

    /** A null user is a log-out. */
    public void setLoginUser(LoginUserInfo user) {
        if (user == null) {
            session.logout();
        } else {
            session.setCurrentUser(user);
        }
    }

    /** The user who is logged in, and the stores that keep the log-in across starts. */
    public static class Session {
        private final SettingsStore settingsStore;
        private LoginUserInfo currentUser;

        Session(SettingsStore settingsStore) {
            this.settingsStore = settingsStore;
        }

        public SettingsStore getSettingsStore() {
            return settingsStore;
        }

        public LoginUserInfo getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(LoginUserInfo currentUser) {
            this.currentUser = currentUser;
        }

        /** Makes the user the current one and remembers the log-in for the next start. */
        public void saveUser(LoginUserInfo user) {
            currentUser = user;
            settingsStore.setLogin(true);
        }

        public void logout() {
            currentUser = null;
            settingsStore.setLogin(false);
        }

        public String getUserId() {
            return settingsStore.getUserId();
        }

        public String getShopId() {
            return settingsStore.getShopId();
        }
    }

    /** The settings store, in the form the scanner's BeepManager calls. */
    public SettingsStore preferences() {
        return getPreferences();
    }

    /** The application, in the form the stock screens call. */
    public static App getApplication() {
        return instance;
    }

    /** The settings store, in the form the stock screens call. */
    public SettingsStore getPreferenceManager() {
        return getPreferences();
    }

    /** The shop's settings of the user's data (settlementPriceEntryStatus), kept in the settings store. */
    public SettingsStore getUserData() {
        return getPreferences();
    }

    /** The logged-in user, in the form the module grids call. */
    public LoginUserInfo getLoginUserInfo() {
        return getLoginUser();
    }

    /** The logged-in user, in the form the home screen calls. */
    public LoginUserInfo getUserInfo() {
        return getLoginUser();
    }
}
