/*
 * Stores login, session and profile data in the app's default SharedPreferences under fixed string
 * keys, with one static getter and setter per value. Most methods resolve the preferences from the
 * passed Context and, when that Context is null, return a neutral value (empty string, true or
 * null) or do nothing. User and member records and the friend-apply list are kept as Gson JSON
 * strings, and the user string is also passed through ObjectSerializer. clearData wipes the whole
 * store but carries the mobile number, password and first-login flag across the wipe.
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalvitro.vivi.model.bean.ApplyFriendBean;
import com.zalvitro.vivi.model.bean.MemberBean;
import com.zalvitro.vivi.model.bean.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedPreferenceUtils {


    /**
     * These key strings are the stored identifiers, so renaming any of them leaves values saved
     * under the old name unreadable.
     */
    private static final String USER="user";                                        //用户数据
    private static final String MEMBER = "member";
    private static final String MOBILE = "mobile";                                    //用户手机号
    private static final String PASSWORD = "password";                                //用户密码
    private static final String ISFIRSTLOGIN = "isFisrtLogin";                        //是否第一次登录
    private static final String COOKIE = "cookie";                                    //Cookie
    private static final String MESSAGE_LIST = "messageList";                         //消息
    private static final String APPLY_FRIEND_LIST = "applyFriendList";
    private static final String SESSION_ID = "session_id";

    /**
     * Every accessor goes through this method, so all keys share the app-wide default preferences
     * file rather than a named one.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 清空数据，但保留手机号码、IsFirstLogin和密码
     */
    public static void clearData(Context context) {
        if (context == null) {
            return;
        }
        // The three kept values are read before the clear because clear() drops every key. A
        // missing first-login flag reads as true and missing strings read as empty, and these
        // defaults are then written back as real entries.
        boolean isFirst = getSharedPreferences(context).getBoolean(SharedPreferenceUtils.ISFIRSTLOGIN, true);
        String mobile = getSharedPreferences(context).getString(SharedPreferenceUtils.MOBILE, "");
        String password = getSharedPreferences(context).getString(SharedPreferenceUtils.PASSWORD, "");
        // apply() updates the in-memory map at once, so the puts below run on the already cleared
        // store and the clear does not undo them.
        getSharedPreferences(context).edit().clear().apply();
        getSharedPreferences(context).edit().putBoolean(SharedPreferenceUtils.ISFIRSTLOGIN, isFirst).apply();
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.MOBILE, mobile).apply();
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.PASSWORD, password).apply();
    }

    public static boolean isFirstLogin(Context context) {
        if (context == null) {
            // With no Context, the user is treated as logging in for the first time.
            return true;
        }
        return getSharedPreferences(context).getBoolean(SharedPreferenceUtils.ISFIRSTLOGIN, true);
    }

    public static void setIsFirstLogin(Context context, boolean isFirst) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(SharedPreferenceUtils.ISFIRSTLOGIN, isFirst).apply();
    }

    /**
     * 说明:存储Cookie
     */
    public static void setCookie(Context context, String cookie) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.COOKIE, cookie).apply();
    }

    public static String getCookie(Context context) {
        if (context == null) {
            return "";
        }
        return getSharedPreferences(context).getString(SharedPreferenceUtils.COOKIE, "");
    }

    /**
     * 说明:存储sessionId
     */
    public static void setSessionId(Context context, String cookie) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.SESSION_ID, cookie).apply();
    }

    public static String getSessionId(Context context) {
        if (context == null) {
            return "";
        }
        return getSharedPreferences(context).getString(SharedPreferenceUtils.SESSION_ID, "");
    }

    /**
     * 清除session_id
     */
    public static void clearSessionId(Context context) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().remove(SharedPreferenceUtils.SESSION_ID).apply();
    }

    /**
     * 说明:存储user
     */
    public static void setUser(Context context, UserBean user) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // A null user is stored as an empty string, which getUser reads back as no user through
        // its TextUtils.isEmpty check.
        if (user == null) {
            sharedPreferences.edit().putString(SharedPreferenceUtils.USER, "").apply();
        } else {
            // The JSON text is wrapped by ObjectSerializer before it is stored, so the stored
            // value is not plain JSON and getUser must undo that step.
            sharedPreferences.edit().putString(SharedPreferenceUtils.USER, ObjectSerializer.serialize(new Gson().toJson(user))).apply();
        }
    }

    public static UserBean getUser(Context context) {
        if (context == null) {
            return null;
        }
        String userJson = getSharedPreferences(context).getString(SharedPreferenceUtils.USER, "");
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        // If ObjectSerializer cannot turn the stored string back into an object, the string itself
        // is parsed as JSON, so plain JSON stored under this key still loads. Otherwise the
        // restored object's toString() is parsed.
        if (ObjectSerializer.deserialize(userJson) == null) {
            return new Gson().fromJson(userJson, UserBean.class);
        } else {
            return new Gson().fromJson(ObjectSerializer.deserialize(userJson).toString(), UserBean.class);
        }
    }

    /**
     * 说明:存储member
     */
    public static void setMember(Context context, MemberBean member) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (member == null) {
            // Passing null to putString removes the key, so getMember then sees its null default.
            // commit() writes synchronously, unlike the apply() calls used elsewhere.
            sharedPreferences.edit().putString(SharedPreferenceUtils.MEMBER, null).commit();
        } else {
            sharedPreferences.edit().putString(SharedPreferenceUtils.MEMBER,
                    new Gson().toJson(member)).commit();
        }
    }

    public static MemberBean getMember(Context context) {
        if (context == null) {
            return null;
        }
        // The null default keeps a missing member (null result) apart from a stored one.
        String userJson = getSharedPreferences(context).getString(SharedPreferenceUtils.MEMBER, null);
        if (userJson == null) {
            return null;
        }
        return new Gson().fromJson(userJson, MemberBean.class);
    }

    /**
     * 说明:读取手机号码
     */
    public static String getMobile(Context context) {
        if (context == null) {
            return "";
        }
        return getSharedPreferences(context).getString(SharedPreferenceUtils.MOBILE, "");
    }

    public static void setMobile(Context context, String mobile) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.MOBILE, mobile).apply();
    }

    /**
     * 说明:读取密码
     */
    public static String getPassword(Context context) {
        if (context == null) {
            return "";
        }
        return getSharedPreferences(context).getString(SharedPreferenceUtils.PASSWORD, "");
    }

    public static void setPassword(Context context, String password) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(SharedPreferenceUtils.PASSWORD, password).apply();
    }

    public static List<ApplyFriendBean> getApplyList(Context context) {
        if (context == null) {
            return null;
        }
        // A missing key gives an empty list, while a null Context gives null, so callers must
        // handle both results.
        String list = getSharedPreferences(context).getString(SharedPreferenceUtils.APPLY_FRIEND_LIST, null);
        if (list == null) {
            return new ArrayList<>();
        }
        return jsonToList(list, ApplyFriendBean.class);
    }

    public static void setApplyFriendList(Context context, List<ApplyFriendBean> list) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        if (list == null) {
            sharedPreferences.edit().putString(SharedPreferenceUtils.APPLY_FRIEND_LIST, null).commit();
        } else {
            sharedPreferences.edit().putString(SharedPreferenceUtils.APPLY_FRIEND_LIST,
                    new Gson().toJson(list)).commit();
        }
    }

    /**
     * Type erasure keeps a TypeToken from describing ArrayList<T> at runtime. The JSON array is
     * therefore first read as a list of generic JsonObject elements, and each one is then mapped
     * to classType. For example, a two-object JSON array with ApplyFriendBean.class gives a
     * two-element ArrayList<ApplyFriendBean>.
     */
    public static <T> ArrayList<T> jsonToList(String json, Class<T> classType) {

        Type listType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();

        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, listType);

        ArrayList<T> result = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            result.add(new Gson().fromJson(jsonObject, classType));
        }
        return result;
    }

    /**
     * Gson converts each JSON object key to an Integer. Any parse failure, such as a non-numeric
     * key, is caught and returns null instead of throwing.
     */
    public static Map<Integer, String> jsonToMap(String json) {
        try {
            Type mapType = new TypeToken<Map<Integer, String>>() {
            }.getType();
            return new Gson().fromJson(json, mapType);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the string under a key chosen by the caller, so it overwrites any of the fixed keys
     * above if the names match.
     */
    public static void saveJsonStr(Context context, String key, String json) {
        getSharedPreferences(context).edit().putString(key, json).apply();
    }
}
