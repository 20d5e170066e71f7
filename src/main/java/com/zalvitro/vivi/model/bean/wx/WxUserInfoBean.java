/*
 * Holds a WeChat user's profile: head image url, nickname, openid and sex. It is Serializable, so
 * the whole profile can pass through Java serialization as one unit.
 */
package com.zalvitro.vivi.model.bean.wx;

import java.io.Serializable;

public class WxUserInfoBean implements Serializable {

    private String headimgurl;
    private String nickname;
    private String openid;
    private int sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public int getSex() {
        return sex;
    }
}
