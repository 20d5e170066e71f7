package com.zalvitro.vivi.rongcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * IM data kept on the device: the ids of the public group chats the user joined (images and files
 * can't be sent in those).
 */
public class IMCacheHelper {
    private static final String PREFS = "im_cache";
    private static final String KEY_PUBLIC_GROUP = "public_group";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Set<String> getPublicGroup(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_PUBLIC_GROUP, new HashSet<>()));
    }

    public static void addPublicGroup(Context context, String groupId) {
        Set<String> groups = getPublicGroup(context);
        groups.add(groupId);
        prefs(context).edit().putStringSet(KEY_PUBLIC_GROUP, groups).apply();
    }
}
