package com.zalrelia.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The game SDK's session: Sessid and Token from SdkInit, then the logged-in account's values.
 */
public class AppConfig {
    public static String Sessid = "";
    public static String Token = "";

    public static String gametoken = "";
    public static String time = "";
    public static String uid = "";
    public static String userName = "";
    /** The account's login-state check page. */
    public static String USERURL = "";
    /** The account's order page. */
    public static String ORDERURL = "";
    /** The gift page. */
    public static String libaourl = "";

    /** The accounts logged in during this run, by name: password and uid. */
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    public static void saveMap(String name, String password, String uid) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.put(name, new String[]{password, uid});
        }
    }

    /** Ends the account's session (after Loginout); Sessid and Token stay. */
    public static void clearUser() {
        gametoken = "";
        time = "";
        uid = "";
        userName = "";
        USERURL = "";
        ORDERURL = "";
        libaourl = "";
    }
}
