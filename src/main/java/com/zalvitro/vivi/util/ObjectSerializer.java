package com.zalvitro.vivi.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization as text for SharedPreferences: the object's serialized bytes, each written
 * as two letters 'a' to 'p' (one per half-byte).
 */
public class ObjectSerializer {

    /**
     * The object as text, or "" for null (or when it can't be serialized).
     */
    public static String serialize(Serializable obj) {
        if (obj == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                sb.append((char) ('a' + ((b >> 4) & 0xF))).append((char) ('a' + (b & 0xF)));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The object written by serialize, or null when the text is empty or not such a value.
     */
    public static Object deserialize(String str) {
        if (str == null || str.isEmpty() || str.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = str.charAt(2 * i) - 'a';
            int lo = str.charAt(2 * i + 1) - 'a';
            if (hi < 0 || hi > 15 || lo < 0 || lo > 15) {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
