package com.zalvitro.vivi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local settings: the signed-in user's member rights, the room guide flag, the room music
 * list (song ids each followed by a comma, "3,7,") and the music player's volume and play order.
 */
public class SaveDataUtil {

    private static final String KEY_MY_MEMBER_RIGHTS = "MY_MEMBER_RIGHTS";
    private static final String KEY_GUIDE = "ROOM_GUIDE";
    private static final String KEY_MUSIC_LIST = "MUSIC_LIST";
    private static final String KEY_MUSIC_PLAY_VOLUME = "MUSIC_PLAY_VOLUME";
    private static final String KEY_MUSIC_PLAY_WAY = "MUSIC_PLAY_WAY";

    private static SharedPreferences prefs(Context context) {
        return SharedPreferenceUtils.getSharedPreferences(context);
    }

    public static void saveMyMemberRights(Context context, String rights) {
        prefs(context).edit().putString(KEY_MY_MEMBER_RIGHTS, rights).apply();
    }

    /** "" when none are saved. */
    public static String getMyMemberRights(Context context) {
        return prefs(context).getString(KEY_MY_MEMBER_RIGHTS, "");
    }

    public static void clearMyMemberRights(Context context) {
        prefs(context).edit().remove(KEY_MY_MEMBER_RIGHTS).apply();
    }

    /** Whether the room guide has been seen. */
    public static boolean getGuide(Context context) {
        return prefs(context).getBoolean(KEY_GUIDE, false);
    }

    public static void saveGuide(Context context, boolean seen) {
        prefs(context).edit().putBoolean(KEY_GUIDE, seen).apply();
    }

    /** Never null: "" when no song was added. */
    public static String getMusicList(Context context) {
        return prefs(context).getString(KEY_MUSIC_LIST, "");
    }

    /** True when the list was written. */
    public static boolean saveMusicList(Context context, String list) {
        return prefs(context).edit().putString(KEY_MUSIC_LIST, list).commit();
    }

    /** 0 to 100; full volume until changed. */
    public static int getMusicPlayVolume(Context context) {
        return prefs(context).getInt(KEY_MUSIC_PLAY_VOLUME, 100);
    }

    public static void saveMusicPlayVolume(Context context, int volume) {
        prefs(context).edit().putInt(KEY_MUSIC_PLAY_VOLUME, volume).apply();
    }

    /** One of BroadcastMusicDialog's PLAY_WAY_* values; 0 (list loop) until changed. */
    public static int getMusicPlayWay(Context context) {
        return prefs(context).getInt(KEY_MUSIC_PLAY_WAY, 0);
    }

    public static void saveMusicPlayWay(Context context, int playWay) {
        prefs(context).edit().putInt(KEY_MUSIC_PLAY_WAY, playWay).apply();
    }
}
