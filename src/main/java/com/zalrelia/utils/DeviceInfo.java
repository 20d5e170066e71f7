/*
 * Each getter reads its value on demand. The phone, Wi-Fi and package lookups catch failures and
 * return an empty string, so callers never get an exception from a denied permission. getUuid is
 * the only value stored, in its own preferences file.
 */
package com.zalrelia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * The device values that the game SDK sends. Values the app may not read (phone ids without the
 * permission) are empty.
 */
public class DeviceInfo {
    /**
     * A preferences file of its own, separate from the files used by Seference and Utils.
     */
    private static final String PREFS = "zalrelia_device";
    private final Context mContext;

    public DeviceInfo(Context context) {
        // Uses the application context when available, so the object does not hold the caller's
        // screen.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A random id made once per install. */
    public String getUuid() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        // The first call generates and saves the id. apply writes in the background, but later
        // reads see the value at once.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * getSystemService can return null; calling a method on it then throws NullPointerException,
     * which the callers catch.
     */
    private TelephonyManager telephony() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            // Without the phone permission this throws SecurityException, a RuntimeException, so
            // the result is empty.
            String id = telephony().getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImsi() {
        try {
            String id = telephony().getSubscriberId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getNativePhoneNumber() {
        try {
            String number = telephony().getLine1Number();
            return number == null ? "" : number;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Width*height in pixels. */
    public String getDeviceScreen() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // For example, 1080 by 2340 pixels gives "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    @SuppressLint("HardwareIds")
    public String getSerialId() {
        return Build.SERIAL;
    }

    public String getSystemInfo() {
        // For example, manufacturer M, model X and release 13 give "M X Android 13".
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public String getSystemVer() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public String getMac() {
        try {
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // A null WifiManager or connection info throws NullPointerException, which is caught
            // and returned as "".
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
