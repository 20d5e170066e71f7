package com.zalrelia.common;

/**
 * Told when the game account is logged out (obj: the Loginout reply).
 */
public class UserApiListenerInfo {
    public void onLogout(Object obj) {
    }
}
