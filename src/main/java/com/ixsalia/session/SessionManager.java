package com.ixsalia.session;

import android.content.Context;

import com.ixsalia.basic.RootApplication;

import java.util.Locale;

/**
 * The session's edition, channel and language. The edition is the setting "edition" (standard,
 * professional, enterprise, chain, cloud or another one); unset, the app is the standard edition.
 */
public class SessionManager {
    /** The default channel of this app. */
    private static final String CHANNEL_ID = "1012";
    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private String getEdition() {
        return RootApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("edition", "standard");
    }

    public boolean isStandardEdition() {
        return "standard".equals(getEdition());
    }

    public boolean isProfessionalEdition() {
        return "professional".equals(getEdition());
    }

    public boolean isEnterpriseEdition() {
        return "enterprise".equals(getEdition());
    }

    public boolean isChainEdition() {
        return "chain".equals(getEdition());
    }

    public boolean isCloudEdition() {
        return "cloud".equals(getEdition());
    }

    public String getChannelId() {
        return CHANNEL_ID;
    }

    private Locale getLocale() {
        return RootApplication.getAppResources().getConfiguration().locale;
    }

    /** Simplified Chinese. */
    public boolean isChineseVersion() {
        Locale locale = getLocale();
        return "zh".equals(locale.getLanguage()) && !isTraditionalChinese();
    }

    /** Chinese as written in Taiwan, Hong Kong and Macao. */
    public boolean isTraditionalChinese() {
        Locale locale = getLocale();
        String country = locale.getCountry();
        return "zh".equals(locale.getLanguage())
                && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country));
    }

    /** The id of the user who logged in ("-1" when none). */
    public String getUserId() {
        return new com.ixsalia.kyanite.utils.SettingsStore(RootApplication.getInstance()).getUserId();
    }

    /** The device's id: its Android id. */
    public String getDeviceId() {
        return android.provider.Settings.Secure.getString(RootApplication.getInstance().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
}
