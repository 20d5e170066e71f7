/*
 * Builds HTTP GET requests for WeChat OAuth and for the app's own WeChat login and phone-binding
 * endpoints. Each request goes to the shared HttpAPIModel singleton together with the bean class
 * to parse into and the listener to notify. Each public method makes a fresh GetBuilder, adds its
 * arguments as query parameters under fixed keys, and returns at once; results arrive only through
 * the listener. In WeChat's OAuth flow the authorization code is exchanged for an access token and
 * an openid, and getUserInfo then needs both.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.base.HttpAPIModel.HttpAPIListener;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.wx.WxAuthBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;

public class WXModel {

    /**
     * Created on the first getInstance call and returned on every later call; the class keeps no
     * other state.
     */
    private static WXModel wxModel = null;
    /**
     * Host for the two WeChat paths only; LOGIN_WX and BIND_TEL are passed to GetBuilder without
     * it.
     */
    private static final String ip = "https://api.weixin.qq.com";
    private static final String GET_ACCESS_TOKEN = "/sns/oauth2/access_token";
    private static final String LOGIN_WX = "/user/login_wx";
    private static final String GET_USER_INFO = "/sns/userinfo";
    private static final String BIND_TEL = "/user/bind_mobile_ex";

    public static WXModel getInstance() {
        if (wxModel == null) {
            wxModel = new WXModel();
        }
        return wxModel;
    }

    public void getAccessToken(String AppID, String Secret, String code, String grant_type,HttpAPIListener<WxAuthBean> httpAPIListener) {
        GetBuilder getBuilder = new GetBuilder(ip, GET_ACCESS_TOKEN);
        getBuilder.addParam("appid", AppID);
        getBuilder.addParam("secret", Secret);
        getBuilder.addParam("code", code);
        getBuilder.addParam("grant_type", grant_type);
        // Goes through doGetWXAccessToken rather than the doGet used by the other three methods.
        HttpAPIModel.getInstance().doGetWXAccessToken(getBuilder, WxAuthBean.class, httpAPIListener);
    }

    public void login(String unionId, String openId, String headImg, String nickname, String platform, String pushId, int version, String chanName, String imei, HttpAPIListener<LoginInfoBean> listener) {
        // The parameter keys are the exact names sent to the server, so changing one, such as
        // nicename, changes the request; version is added as an int.
        GetBuilder getBuilder = new GetBuilder(LOGIN_WX);
        getBuilder.addParam("unionid", unionId);
        getBuilder.addParam("openid", openId);
        getBuilder.addParam("headimg", headImg);
        getBuilder.addParam("nicename", nickname);
        getBuilder.addParam("platform", platform);
        getBuilder.addParam("push_id", pushId);
        getBuilder.addParam("version", version);
        getBuilder.addParam("chan_name", chanName);
        getBuilder.addParam("imei", imei);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);

    }

    public void getUserInfo(String accessToken, String openId, HttpAPIListener<WxUserInfoBean> listener){
        GetBuilder getBuilder = new GetBuilder(ip,GET_USER_INFO);
        getBuilder.addParam("access_token", accessToken);
        getBuilder.addParam("openid", openId);
        HttpAPIModel.getInstance().doGet(getBuilder,WxUserInfoBean.class,listener);
    }
    public void bindTel(String mobile, String authcode, String chanName, HttpAPIListener<LoginInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(BIND_TEL);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("authcode", authcode);
        getBuilder.addParam("chan_name", chanName);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }
}
