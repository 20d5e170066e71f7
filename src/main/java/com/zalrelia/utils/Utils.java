package com.zalrelia.utils;

import android.content.Context;

import com.zalrelia.model.LoginMessage;

public class Utils {
    private static final String PREFS = "zalrelia_gameuser";

    /** Stores the logged-in game user (uid, name, game token and its time) on the device. */
    public static void saveSeferencegameuser(Context context, LoginMessage user) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", user.getUid())
                .putString("uname", user.getUname())
                .putString("gametoken", user.getGametoken())
                .putString("time", user.getTime())
                .apply();
    }
}
