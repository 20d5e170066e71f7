/*
 * Holds the state string that, when echoed back in an authorization response, routes the result to
 * the bind path instead of login.
 */
package com.zalvitro.vivi.wxapi;

public class WXConstant {

    public static final String BIND_STATE = "bind_wechat";
}
