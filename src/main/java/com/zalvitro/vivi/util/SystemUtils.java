/*
 * Derives a device code by MD5-hashing the ANDROID_ID setting together with brand and model, plus
 * the build serial below API 26, then keeping part of the hex digest.
 */
package com.zalvitro.vivi.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SystemUtils {

    public static String getUniqueIdentificationCode(Activity activity){
        String code = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
        if(Build.VERSION.SDK_INT>=26){
            return SystemUtils.toMD5(code+Build.BRAND+Build.MODEL);
        }else {
            return SystemUtils.toMD5(code + Build.SERIAL + Build.BRAND + Build.MODEL);
        }
    }

    private static String toMD5(String text) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            messageDigest = null;
        }
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before hex conversion.
            int number = digest[i] & 0xFF;
            String hex = Integer.toHexString(number);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        // The full digest is 32 hex characters, and substring(8, 24) keeps the middle 16. Bytes
        // below 0x10 were zero-padded, so each byte takes exactly two characters.
        return sb.toString().substring(8, 24);
    }
}
