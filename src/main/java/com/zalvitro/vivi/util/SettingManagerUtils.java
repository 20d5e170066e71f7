package com.zalvitro.vivi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved values by key (the app's default SharedPreferences).
 */
public class SettingManagerUtils {

    private final SharedPreferences prefs;

    public SettingManagerUtils(Context context) {
        prefs = SharedPreferenceUtils.getSharedPreferences(context);
    }

    public void saveParam(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void saveParam(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public String getParam(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getParam(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void cancelParam(String key) {
        prefs.edit().remove(key).commit();
    }
}
