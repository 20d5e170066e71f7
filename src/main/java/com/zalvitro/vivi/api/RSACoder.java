package com.zalvitro.vivi.api;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (setting vivi.rsa.public_key: base64 X.509), used for the
 * passwords the app sends.
 */
public class RSACoder {

    private static final String DEFAULT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCQTjHJwBjPe68GaT1jwwlDl97d6pDZY8GEsZ9uhxvILmDJeW8RN+5zgYSEcGIOv1vCfw9/ykDi5BhiQ3gW8vbs05qe8hImnmlgFpwbkqX+Z8MWpWPF/yJ0Y2NHTuvdeD/8Qxe/LLClfYpwtOvHr2h9fCn4EOB1J/wlAVuPKVFR+QIDAQAB";
    /** Largest plain section for a 1024-bit key with PKCS#1 padding. */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Encrypts the UTF-8 text in 117-byte sections (RSA/ECB/PKCS1Padding), joins the encrypted
     * blocks and returns them as base64 without line breaks.
     */
    public static String encryptSectionByPublicKey(String data) {
        try {
            byte[] keyBytes = Base64.getDecoder().decode(System.getProperty("vivi.rsa.public_key", DEFAULT_PUBLIC_KEY).trim());
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = (data == null ? "" : data).getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int off = 0;
            do {
                int len = Math.min(MAX_ENCRYPT_BLOCK, plain.length - off);
                out.write(cipher.doFinal(plain, off, len));
                off += len;
            } while (off < plain.length);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed (setting vivi.rsa.public_key)", e);
        }
    }
}
