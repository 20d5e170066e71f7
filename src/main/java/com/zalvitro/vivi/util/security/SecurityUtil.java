package com.zalvitro.vivi.util.security;

import com.zalvitro.vivi.util.SignUtil;

/**
 * Digests used by the request signature.
 */
public class SecurityUtil {

    /**
     * MD5 of the text as upper-case hex (SignUtil.makeMD5).
     */
    public static String makeMD5(String message) {
        return SignUtil.makeMD5(message);
    }
}
