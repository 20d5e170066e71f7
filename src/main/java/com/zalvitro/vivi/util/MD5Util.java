/*
 * Computes MD5 digests of files and strings and writes them as lower-case hex, two digits per
 * byte, through the hex helper.
 */
package com.zalvitro.vivi.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {

    /**
     * The file's MD5 (as the update check compares it with the server's), or null when the file
     * can't be read.
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            // Reads 8 KB at a time, so a large file is never held in memory whole; only the n
            // bytes actually read go to the digest.
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            return hex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringMD5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A null text also ends up here, because the NullPointerException from getBytes is
            // caught and wrapped.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // A negative byte such as -1 formats as "ff", because the formatter treats a byte as
            // unsigned for %x.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
