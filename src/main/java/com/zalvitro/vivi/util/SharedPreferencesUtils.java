package com.zalvitro.vivi.util;

import android.content.SharedPreferences;

import com.zalvitro.vivi.base.AppClient;

/**
 * Saved flags and values of the app (the default SharedPreferences of SharedPreferenceUtils),
 * without a context at hand.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
        }
        return instance;
    }

    /** Looked up on each call, so it always belongs to the running application. */
    private SharedPreferences prefs() {
        return SharedPreferenceUtils.getSharedPreferences(AppClient.getContext());
    }

    public void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** false when nothing is saved. */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** null when nothing is saved. */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
