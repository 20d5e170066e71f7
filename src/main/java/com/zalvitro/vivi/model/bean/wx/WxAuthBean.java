/*
 * Holds a WeChat auth result, access_token, openid and unionid, each read-only once filled.
 */
package com.zalvitro.vivi.model.bean.wx;

public class WxAuthBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
