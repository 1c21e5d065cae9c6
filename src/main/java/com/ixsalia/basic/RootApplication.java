/*
 * Holds the one running application object in a static field so that static helpers can reach
 * resources, context, the main thread, a lazily built settings store and a cached money symbol
 * from anywhere. Every static accessor depends on onCreate having run first, since until then
 * instance is null. Subclasses supply their configuration through createAppConfig, which onCreate
 * calls once.
 */
package com.ixsalia.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;

import com.ixsalia.infrastructure.R;
import com.ixsalia.message.MessageCenter;
import com.ixsalia.util.SettingsStore;

import java.util.ArrayList;

@SuppressLint("NewApi")
public abstract class RootApplication extends MultiDexApplication {

    private static RootApplication instance;

    public static RootApplication getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return getInstance().getResources();
    }

    /**
     * Runs the action at once when already on the main thread; otherwise it is queued on the
     * handler made in onCreate and runs later.
     */
    public static void runOnUiThread(final Runnable action) {
        if(Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            getInstance().handler.post(action);
        }
    }
    /**
     * Built on the first call and reused afterwards, so every caller shares one SettingsStore
     * instance.
     */
    public static SettingsStore getScanResultStore()
    {
        if(instance.scanResultStore == null)
        {
            instance.scanResultStore = new SettingsStore(getInstance());
        }
        return  instance.scanResultStore;
    }
    public static int preferredMode = 2;
    public static int defaultMode;
    public static final ArrayList<Activity> activities = new ArrayList<>();

    private Handler handler;
    protected MessageCenter messageCenter;
    private SettingsStore scanResultStore;
    private AppConfigs.AppConfig appConfig;
    protected AppConfigs.AppConfig getAppConfig() {
        return appConfig;
    }
    protected abstract AppConfigs.AppConfig createAppConfig();
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The symbol depends on the locale, so reload it lazily
        moneySymbol = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before createAppConfig so that subclass code run from there can already use the
        // static accessors.
        instance = this;
        appConfig = createAppConfig();
        handler = new Handler(getMainLooper());
    }

    private String moneySymbol;
    public static String getMoneySymbol() {
        if (instance.moneySymbol == null) {
            instance.moneySymbol = getInstance().getString(R.string.pos_money_symbol);
        }
        return instance.moneySymbol;
    }

    public MessageCenter getMessageCenter() {
        return messageCenter;
    }

    /** The shop's settings (the shop of the log-in). */
    public static SettingsStore getShopPreferences() {
        // Returns the same store as getScanResultStore, so shop settings and scan results share
        // one SettingsStore.
        return getScanResultStore();
    }

    public static android.content.Context getAppContext() {
        return getInstance().getApplicationContext();
    }
}
