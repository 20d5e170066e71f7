/*
 * Keeps the signed-in user's state and per-user display preferences in a key-value store reached
 * through a fresh SettingManagerUtils on each call, so every method is static and holds no state
 * of its own. Each key has a getter and a saver (and sometimes a clear method) that agree on a
 * single text format: ObjectSerializer strings for the login, guest, room, first-run, consent and
 * member-level entries, and Gson JSON for the rest. The one exception is the diamond count, which
 * is stored as a raw int. An empty string stands for "nothing stored", so getters return a default
 * or null. The map and list entries are updated by reading the whole value, changing it in memory
 * and writing it all back.
 */
package com.zalvitro.vivi.user;

import android.content.Context;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.util.ObjectSerializer;
import com.zalvitro.vivi.util.SettingManagerUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoHelper {

    /**
     * Store keys. Each key must only be read by the accessor that matches how it was written,
     * because ObjectSerializer text, Gson JSON and the raw int for KEY_DEMOND cannot be read back
     * through one another's decoder.
     */
    public static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";
    public static final String KEY_GUEST_LOGIN_INFO = "KEY_GUEST_LOGIN_INFO";
    public static final String KEY_RECOMMEND_ROOM_ID = "KEY_RECOMMEND_ROOM_ID";
    public static final String KEY_FIRST = "KEY_FIRST";
    public static final String KEY_MEMBER_LEVEL = "KEY_MEMBER_LEVEL";
    public static final String KEY_CONSENT_PROTOCOL = "KEY_CONSENT_PROTOCOL";
    public static final String KEY_EXP_INFO = "KEY_EXP_INFO";
    public static final String KEY_LOGIN_EQUIPS = "KEY_LOGIN_EQUIPS";
    public static final String KEY_USER_HEAD_EQUIP = "KEY_USER_HEAD_EQUIP";
    public static final String KEY_USER_BUBBLE = "KEY_USER_BUBBLE";
    public static final String KEY_VIP = "KEY_VIP";
    public static final String KEY_UNREAD_ANIMATION = "KEY_UNREAD_ANIMATION";
    public static final String KEY_MUTED = "KEY_MUTED";
    public static final String KEY_WX_INFO = "KEY_WX_INFO";//微信
    public static final String KEY_DEMOND = "KEY_DEMOND";//钻石


    /**
     * Returns null both when no login was ever saved and after clearLoginUserInfo, since the store
     * then yields the "" default.
     */
    public static LoginInfoBean.InfoBean getLoginUserInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_LOGIN_INFO, "");

        if (!"".equals(result)) {
            return (LoginInfoBean.InfoBean) ObjectSerializer.deserialize(result);
        }

        return null;
    }

    /**
     * Clears both the login entry and the guest entry before writing, so a real login replaces any
     * guest session. After this call, getGuestLoginUserInfo returns null.
     */
    public static void saveLoginUserInfo(Context context, LoginInfoBean.InfoBean infoBean) {
        clearLoginUserInfo(context);
        clearGuestLoginUserInfo(context);
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_LOGIN_INFO, ObjectSerializer.serialize(infoBean));
    }

    /**
     * Reads the guest entry, which saveLoginUserInfo also removes. A guest record only survives
     * until a full login is saved.
     */
    public static LoginInfoBean.InfoBean getGuestLoginUserInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_GUEST_LOGIN_INFO, "");

        if (!"".equals(result)) {
            return (LoginInfoBean.InfoBean) ObjectSerializer.deserialize(result);
        }

        return null;
    }

    /**
     * Unlike saveLoginUserInfo, this clears only the guest key, so an existing full login entry is
     * left in place.
     */
    public static void saveGuestLoginUserInfo(Context context, LoginInfoBean.InfoBean infoBean) {
        clearGuestLoginUserInfo(context);
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_GUEST_LOGIN_INFO, ObjectSerializer.serialize(infoBean));
    }

    /**
     * Returns -1 when no room id has been saved, so callers can tell "unset" apart from any real
     * id that saveRecommendRoomId stored.
     */
    public static Integer getRecommendRoomId(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_RECOMMEND_ROOM_ID, "");

        if (!"".equals(result)) {
            return (Integer) ObjectSerializer.deserialize(result);
        }

        return -1;
    }

    /**
     * The int is boxed to an Integer before serialization, which is why getRecommendRoomId can
     * cast the result back to Integer.
     */
    public static void saveRecommendRoomId(Context context, int roomId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_RECOMMEND_ROOM_ID, ObjectSerializer.serialize(roomId));
    }

    /**
     * Defaults to true when nothing is stored, so a fresh install reads as "first" until
     * saveFirst(context, false) is called.
     */
    public static boolean getFirst(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_FIRST, "");

        if (!"".equals(result)) {
            // Casting the deserialized Object to boolean unboxes a Boolean, which matches what
            // saveFirst writes.
            return (boolean) ObjectSerializer.deserialize(result);
        }

        return true;
    }

    public static void saveFirst(Context context, boolean first) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_FIRST, ObjectSerializer.serialize(first));
    }

    /**
     * Defaults to false, so consent is only reported after saveConsentProtocol(context, true) has
     * been stored.
     */
    public static boolean getConsentProtocol(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_CONSENT_PROTOCOL, "");

        if (!"".equals(result)) {
            return (boolean) ObjectSerializer.deserialize(result);
        }

        return false;
    }

    public static void saveConsentProtocol(Context context, boolean first) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_CONSENT_PROTOCOL, ObjectSerializer.serialize(first));
    }

    /**
     * Returns 0 when no level has been saved.
     */
    public static Integer getMemberLevel(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String result = settingManagerUtils.getParam(KEY_MEMBER_LEVEL, "");

        if (!"".equals(result)) {
            return (Integer) ObjectSerializer.deserialize(result);
        }

        return 0;
    }

    public static void saveMemberLevel(Context context, int memberLevel) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_MEMBER_LEVEL, ObjectSerializer.serialize(memberLevel));
    }

    /**
     * Exp info is written as Gson JSON rather than through ObjectSerializer, and getExpInfo
     * decodes it the same way.
     */
    public static void saveExpInfo(Context context, ExpBean.InfoBean infoBean) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_EXP_INFO, new Gson().toJson(infoBean));
    }

    /**
     * Returns null for the "" default. Otherwise Gson builds a new ExpBean.InfoBean from the
     * stored JSON.
     */
    public static ExpBean.InfoBean getExpInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_EXP_INFO, "");
        if(string.equals("")){
            return null;
        }
        return new Gson().fromJson(string,ExpBean.InfoBean.class);
    }



    /**
     * Removes the key outright, after which the getter sees the "" default and returns null.
     */
    public static void clearLoginUserInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        settingManagerUtils.cancelParam(KEY_LOGIN_INFO);
    }

    public static void clearGuestLoginUserInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        settingManagerUtils.cancelParam(KEY_GUEST_LOGIN_INFO);
    }

    /**
     * Reads the login, nulls its session id and writes it back through saveLoginUserInfo. That
     * save also wipes the guest entry, so clearing the session removes any guest record too. Does
     * nothing when no login is stored.
     */
    public static void clearSessionId(Context context) {
        //保存
        LoginInfoBean.InfoBean infoBean = getLoginUserInfo(context);
        if (infoBean != null) {
            infoBean.setSession_id(null);
            saveLoginUserInfo(context, infoBean);
        }
    }

    /**
     * Replaces the whole stored list with the JSON form of the given equips. Nothing is merged
     * with the previous value.
     */
    public static void saveLoginEquips(Context context, List<BroadcastUserDetailsBean.Equip> equips) {
        clearLoginEquips(context);
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_LOGIN_EQUIPS, new Gson().toJson(equips));
    }

    public static void clearLoginEquips(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        settingManagerUtils.cancelParam(KEY_LOGIN_EQUIPS);
    }

    /**
     * Writes "" instead of removing the key. The getters treat "" as empty, so reads behave as if
     * the key were absent.
     */
    public static void clearSVGAHeadFrame(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);

        settingManagerUtils.saveParam(KEY_USER_HEAD_EQUIP, "");
    }

    /**
     * Returns the whole stored map from group id to frame URL, or null when nothing is stored. The
     * caller picks the entry it needs.
     */
    public static Map<String, String> getSVGAHeadFrame(Context context, String groupId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_USER_HEAD_EQUIP, "");
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, String>>() {
            }.getType();
            return new Gson().fromJson(string, listType);
        }
        return null;
    }

    /**
     * Read-modify-write on one JSON map: with {"1":"a"} stored, saveSVGAHeadFrame(ctx, "2", "b")
     * stores {"1":"a","2":"b"}, and saving group "1" again overwrites its value. String.valueOf
     * turns a null groupId into the key "null".
     */
    public static void saveSVGAHeadFrame(Context context, String groupId, String payUrl) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_USER_HEAD_EQUIP, "");
        Map<String, String> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, String>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            // A fresh map is used only when nothing is stored yet, so the first save starts the
            // map.
            hash = new ArrayMap<>();
        }
        hash.put(String.valueOf(groupId), payUrl);
        settingManagerUtils.saveParam(KEY_USER_HEAD_EQUIP, new Gson().toJson(hash));
    }

    /**
     * Like clearSVGAHeadFrame, writes "" so later reads and saves start from an empty map.
     */
    public static void clearBubble(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        settingManagerUtils.saveParam(KEY_USER_BUBBLE, "");
    }

    /**
     * Returns the full group-to-drawable map, or null when empty.
     */
    public static Map<String, String> getBubble(Context context, String groupId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_USER_BUBBLE, "");
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, String>>() {
            }.getType();
            return new Gson().fromJson(string, listType);
        }
        return null;
    }

    /**
     * Puts one group's drawable name into the stored JSON map and rewrites it. A later save for
     * the same group replaces the earlier name.
     */
    public static void saveBubble(Context context, String groupId, String drawableName) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_USER_BUBBLE, "");
        Map<String, String> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, String>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        hash.put(groupId, drawableName);
        settingManagerUtils.saveParam(KEY_USER_BUBBLE, new Gson().toJson(hash));
    }

    /**
     * Writes the same key with the same put-and-rewrite steps as saveBubble, so either method
     * updates the map that getBubble returns.
     */
    public static void saveBubbleDrawableName(Context context, String groupId, String drawableName) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_USER_BUBBLE, "");
        Map<String, String> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, String>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        hash.put(groupId, drawableName);
        settingManagerUtils.saveParam(KEY_USER_BUBBLE, new Gson().toJson(hash));
    }

    /**
     * Keeps a map from user id to VIP level under one key. Each call overwrites only that user's
     * entry, and the whole map is then re-encoded.
     */
    public static void saveVip(Context context, String userId, int level) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_VIP, "");
        Map<String, Integer> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, Integer>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        hash.put(userId, level);
        settingManagerUtils.saveParam(KEY_VIP, new Gson().toJson(hash));
    }

    /**
     * Returns the entire user-to-level map, or null when nothing is stored.
     */
    public static Map<String, Integer> getVip(Context context, String userId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_VIP, "");
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, Integer>>() {
            }.getType();
            return new Gson().fromJson(string, listType);
        }
        return null;
    }

    /**
     * Appends to the group's list without checking for duplicates: saving "u1" twice for group "g"
     * stores {"g":["u1","u1"]}.
     */
    public static void saveUnreadGiftAnimation(Context context, String groupId, String payUrl) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_UNREAD_ANIMATION, "");
        Map<String, List<String>> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        List<String> list;
        // A group seen for the first time gets a new list. Otherwise the decoded list is extended
        // in place and put back under the same key.
        if (hash.get(groupId) == null) {
            list = new ArrayList<>();
        } else {
            list = hash.get(groupId);
        }
        list.add(payUrl);
        hash.put(groupId, list);
        settingManagerUtils.saveParam(KEY_UNREAD_ANIMATION, new Gson().toJson(hash));
    }

    /**
     * Returns null when the group has no entry or nothing is stored, so callers must check before
     * iterating.
     */
    public static List<String> getUnreadGiftAnimation(Context context, String groupId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_UNREAD_ANIMATION, "");
        Map<String, List<String>> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        return hash.get(groupId);
    }

    /**
     * Removes the whole list for the group and always rewrites the key. When nothing was stored,
     * this writes the JSON of an empty map, "{}".
     */
    public static void clearUnreadGiftAnimation(Context context, String groupId) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_UNREAD_ANIMATION, "");
        Map<String, List<String>> hash;
        if (!"".equals(string)) {
            Type listType = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            hash = new Gson().fromJson(string, listType);
        } else {
            hash = new ArrayMap<>();
        }
        if (hash.get(groupId) != null) {
            hash.remove(groupId);
        }
        settingManagerUtils.saveParam(KEY_UNREAD_ANIMATION, new Gson().toJson(hash));
    }

    /**
     * Overwrites the stored list with the given one as-is, so any duplicates in it are kept.
     * addMutedGroup is the path that avoids them.
     */
    public static void saveMutedGroup(Context context, List<String> muteds) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        settingManagerUtils.saveParam(KEY_MUTED, new Gson().toJson(muteds));
    }

    /**
     * List.remove(Object) drops only the first matching entry. With ["a","a"] stored, removing "a"
     * leaves ["a"].
     */
    public static void removeMutedGroup(Context context, String muted) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_MUTED, "");
        List<String> list;
        if (!"".equals(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(string, listType);
        } else {
            list = new ArrayList<>();
        }
        if (list.contains(muted)) {
            list.remove(muted);
        }
        settingManagerUtils.saveParam(KEY_MUTED, new Gson().toJson(list));
    }

    /**
     * Adds the id only if it is not already present, so repeated calls store it once.
     */
    public static void addMutedGroup(Context context, String muted) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_MUTED, "");
        List<String> list;
        if (!"".equals(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(string, listType);
        } else {
            list = new ArrayList<>();
        }
        if (!list.contains(muted)) {
            list.add(muted);
        }
        settingManagerUtils.saveParam(KEY_MUTED, new Gson().toJson(list));
    }

    /**
     * Returns an empty list rather than null when nothing is stored.
     */
    public static List<String> getMutedGroup(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_MUTED, "");
        List<String> list;
        if (!"".equals(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(string, listType);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    //微信相关数据
    public static void saveWXInfo(Context context, WxUserInfoBean wxUserInfoBean) {
        // Gson encodes a null bean as the text "null", which is how clearWXInfo clears this entry.
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_WX_INFO, new Gson().toJson(wxUserInfoBean));
    }
    //获取微信数据
    public static WxUserInfoBean getWXInfo(Context context) {
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        String string = settingManagerUtils.getParam(KEY_WX_INFO, "");
        if(string.equals("")){
            return null;
        }
        return new Gson().fromJson(string,WxUserInfoBean.class);
    }

    //清空微信相关数据
    public static void clearWXInfo(Context context) {
        // Clears by saving null, so the key stays present with the text "null" instead of being
        // removed.
        saveWXInfo(context,null);
    }

    //保存钻石数量
    public static void saveDemond(Context context, int demond) {
        // Stored through an int overload of saveParam instead of as text, so it must be read with
        // the int getParam call in getDemond.
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);
        //保存
        settingManagerUtils.saveParam(KEY_DEMOND, demond);
    }

    //获取钻石数量
    public static int getDemond(Context context) {
        // Returns 0 when no diamond count has been saved.
        SettingManagerUtils settingManagerUtils = new SettingManagerUtils(context);

        return settingManagerUtils.getParam(KEY_DEMOND, 0);
    }
}
