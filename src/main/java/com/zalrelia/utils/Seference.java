package com.zalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game account stored on the device (name, password, uid) for the next login.
 */
public class Seference {
    private static final String PREFS = "zalrelia_account";
    private final SharedPreferences mPrefs;

    public Seference(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveAccount(String name, String password, String uid) {
        mPrefs.edit()
                .putString("name", name)
                .putString("password", password)
                .putString("uid", uid)
                .apply();
    }
}
