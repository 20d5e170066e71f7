package com.zalvitro.vivi.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Member (VIP) rights. A rights string lists right types each followed by a comma ("1,3,"), as
 * the member screens save the signed-in user's rights (SaveDataUtil.saveMyMemberRights) and as
 * the server sends other users' rights.
 */
public class MemberRightsUtil {

    /** Coloured nickname. */
    public static final int RIGHT_NAME = 1;
    /** Member badge beside the name. */
    public static final int RIGHT_TAG = 2;
    /** Coloured chat text in rooms. */
    public static final int RIGHT_TEXT_COLOR = 3;
    /** See every visitor of the profile. */
    public static final int RIGHT_ACCESS_RECORD = 4;
    /** See who read the private messages. */
    public static final int RIGHT_WATCH = 5;
    /** Visit profiles without being listed as a visitor. */
    public static final int RIGHT_HIDE_VISIT = 6;
    /** Create group chats. */
    public static final int RIGHT_GROUP_CHAT = 7;

    /** The signed-in user's saved rights string ("" when none). */
    public static String getMyMemberRights(Context context) {
        return SaveDataUtil.getMyMemberRights(context);
    }

    public static boolean checkHasRights(Context context, int type) {
        return hasRights(getMyMemberRights(context), type);
    }

    private static boolean hasRights(String rights, int type) {
        if (TextUtils.isEmpty(rights)) {
            return false;
        }
        for (String s : rights.split(",")) {
            if (s.trim().equals(String.valueOf(type))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasMemberName(Context context) {
        return checkHasRights(context, RIGHT_NAME);
    }

    public static boolean hasMemberName(String rights) {
        return hasRights(rights, RIGHT_NAME);
    }

    public static boolean hasMemberTag(String rights) {
        return hasRights(rights, RIGHT_TAG);
    }

    public static boolean hasMemberTextColor(String rights) {
        return hasRights(rights, RIGHT_TEXT_COLOR);
    }

    public static boolean hasMemberAccessRecord(Context context) {
        return checkHasRights(context, RIGHT_ACCESS_RECORD);
    }

    public static boolean hasMemberHideVisit(Context context) {
        return checkHasRights(context, RIGHT_HIDE_VISIT);
    }

    public static boolean hasMemberGroupChat(Context context) {
        return checkHasRights(context, RIGHT_GROUP_CHAT);
    }
}
