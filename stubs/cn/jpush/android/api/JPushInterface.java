// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service here; init() hands out a registration id that stays the same for this install (kept in shared preferences) and announces it to the app's receiver, as JPush does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String PREFS = "jpush_stand_in";

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(ACTION_REGISTRATION_ID).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(app));
        app.sendBroadcast(intent);
    }

    /** 19 hex digits, made once per install. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
