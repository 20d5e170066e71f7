/*
 * Receives the result of a WeChat authorization request and turns it into an app login or a WeChat
 * account bind. The SDK delivers the result to onResp. AuthWX then trades the authorization code
 * for an access token, uses that token to fetch the user profile, and picks login or bind from the
 * response's state string. Outcomes reach the rest of the app through EventBus events and route
 * navigation, while a loading dialog covers the network calls.
 */
package com.zalvitro.vivi.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.share.wechat.WeChatHandleActivity;
import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.event.WXBindEvent;
import com.zalvitro.vivi.event.WXLoginEvent;
import com.zalvitro.vivi.model.WXModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.wx.WxAuthBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WeChatHandleActivity implements IWXAPIEventHandler {

    private final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI iwxapi;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent passes the launching intent to the SDK, which calls back onReq or onResp on
        // this activity.
        iwxapi.handleIntent(getIntent(), this);
        if (!iwxapi.isWXAppInstalled()) {
            ToastKit.showLong(this, "您还没有安装微信");
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AuthWX(baseResp);
    }

    /**
     * 微信授权登录
     */
    private void AuthWX(BaseResp baseResp) {
        // Responses that are not authorization results close the activity at once, without posting
        // any event.
        if (!(baseResp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        // The dialog is shown before branching, and each path below that finishes its work calls
        // hideLoadingDialog.
        showLoadingDialog();
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            //授权成功
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // An OK response with a null code skips this block and falls through to the same
            // failure handling as a non-OK errCode.
            if (resp.code != null) {
                WXModel.getInstance().getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", resp.code,
                        "authorization_code", new HttpAPIModel.HttpAPIListener<WxAuthBean>() {
                            @Override
                            public void onSuccessResponse(WxAuthBean data) {
                                // The token response supplies both the access token and the openid
                                // for the profile call. The nested listener closes over data, so
                                // loginWX and bindWX each receive both beans.
                                WXModel.getInstance().getUserInfo(data.getAccess_token(), data.getOpenid(), new HttpAPIModel.HttpAPIListener<WxUserInfoBean>() {
                                    @Override
                                    public void onSuccessResponse(WxUserInfoBean bean) {
                                        // The state string carried back in the response decides
                                        // the path. A state matching neither value leads to no
                                        // further action in this listener.
                                        if (((SendAuth.Resp) baseResp).state.equals("wechat_sdk_demo_test")) {

                                            loginWX(data, bean);

                                        } else if (((SendAuth.Resp) baseResp).state.equals(WXConstant.BIND_STATE)) {

                                            bindWX(data, bean);

                                        }
                                    }

                                    @Override
                                    public void onFailResponse(String message, int errCode) {
                                        // A profile failure hides the dialog and shows a toast but
                                        // posts no event and leaves the activity open.
                                        hideLoadingDialog();
                                        ToastKit.showShort(WXEntryActivity.this, "获取个人信息失败" + message);
                                    }
                                });
                            }

                            @Override
                            public void onFailResponse(String err_msg, int errCode) {
                                hideLoadingDialog();
                                ToastKit.showShort(WXEntryActivity.this, err_msg);
                                // Both a failed WXLoginEvent and a WXBindEvent(2) are posted, so
                                // listeners of either flow learn of the failure. Code 2 is the
                                // same failure value used at the end of this method; 1 marks
                                // success in bindWX.
                                EventBus.getDefault().post(new WXLoginEvent(false));
                                //绑定失败
                                EventBus.getDefault().post(new WXBindEvent(2));
                            }
                        });
                // Returning here keeps the success path from reaching the failure toast and events
                // below; the real outcome arrives later through the listeners.
                return;
            }
        }
        // Reached when errCode is not ERR_OK or the code is null; the toast appends the numeric
        // errCode.
        hideLoadingDialog();
        ToastKit.showShort(WXEntryActivity.this, "授权失败" + baseResp.errCode);
        EventBus.getDefault().post(new WXLoginEvent(false));
        //绑定失败
        EventBus.getDefault().post(new WXBindEvent(2));
    }

    /**
     * 微信登录
     */
    private void loginWX(WxAuthBean bean, WxUserInfoBean beanInfo) {
        try {
            // Sends unionid and openid from the token bean, avatar and nickname from the profile,
            // "wx" as the type, the push registration id, the app versionCode, a channel name
            // looked up from the last tracked activity, and a device identifier. getPackageInfo on
            // the app's own package is the call that declares NameNotFoundException.
            WXModel.getInstance().login(bean.getUnionid(), bean.getOpenid(), beanInfo.getHeadimgurl(), beanInfo.getNickname(), "wx", JPushInterface.getRegistrationID(WXEntryActivity.this), getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode, AppUtil.getChannelName(ActivityUtil.getInstance().getLastActivity()), SystemUtils.getUniqueIdentificationCode(WXEntryActivity.this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                @Override
                public void onSuccessResponse(LoginInfoBean data) {
                    hideLoadingDialog();
                    // A false ret shows a toast and finishes. When a phone binding is required,
                    // the bind-phone route opens with both beans and this branch does not call
                    // finish.
                    if (data.isRet()) {
                        EventBus.getDefault().post(new WXLoginEvent(true));
                        if (data.isNeed_bind_mobile()) {
                            ArouteHelper.bindTel(data, beanInfo).navigation();
                        } else {
                            // A returning user has the session id and stored profile replaced
                            // before the main screen opens. A first login instead opens the info
                            // route with nickname, a sex value and avatar.
                            if (!data.isIs_first_login()) {
                                ApiUtil.setSessionId(data.getInfo().getSession_id());
                                UserInfoHelper.clearLoginUserInfo(WXEntryActivity.this);
                                UserInfoHelper.saveLoginUserInfo(WXEntryActivity.this, data.getInfo());
                                UserInfoHelper.saveMemberLevel(WXEntryActivity.this, data.getLevel());
                                UserInfoHelper.saveRecommendRoomId(WXEntryActivity.this, data.getRecommend_room_id());
                                UserInfoHelper.saveWXInfo(WXEntryActivity.this, beanInfo);
                                //存储最新装扮信息
                                if (data.getEquips() != null && data.getEquips().size() > 0) {
                                    for (BroadcastUserDetailsBean.Equip equip : data.getEquips()) {
                                        //头像框
                                        if (equip.getType() == 0 && equip.getState() == 1) {
                                            UserInfoHelper.saveSVGAHeadFrame(WXEntryActivity.this, String.valueOf(data.getInfo().getId()), equip.getEffect());
                                            //聊天框
                                        } else if (equip.getType() == 2 && equip.getState() == 1) {
                                            UserInfoHelper.saveBubbleDrawableName(WXEntryActivity.this, String.valueOf(data.getInfo().getId()), equip.getTitle());
                                        }
                                    }
                                }
                                //关闭旧的MainActivity并重新进入主页

                                ActivityUtil.getInstance().finishActivity(MainActivity.class);
                                // The login flag is set after the old MainActivity is finished and
                                // before the main route is opened.
                                AppClient.getInstance().setLogin(true);
                                ArouteHelper.main().navigation();
                            } else {
                                // 1 - getSex() swaps 0 and 1, so a sex of 1 passes 0 and a sex of
                                // 0 passes 1.
                                ArouteHelper.info(beanInfo.getNickname(), 1 - beanInfo.getSex(), beanInfo.getHeadimgurl()).navigation();
                            }

                            // Runs after either navigation, so both first and returning logins
                            // close this activity.
                            finish();
                        }
                    } else {
                        ToastKit.showShort(WXEntryActivity.this, "登录失败");
                        finish();
                    }
                }

                @Override
                public void onFailResponse(String message, int errCode) {
                    // A network failure hides the dialog and shows a toast, but posts no event and
                    // does not finish.
                    hideLoadingDialog();
                    ToastKit.showShort(WXEntryActivity.this, message);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup throws, the login request is not sent and nothing else in
            // this method runs.
            e.printStackTrace();
        }
    }

    /**
     * 绑定微信
     */
    private void bindWX(WxAuthBean bean, WxUserInfoBean beanInfo) {
        // Binding stores the profile locally and signals success with WXBindEvent(1); the token
        // bean is not read here.
        UserInfoHelper.saveWXInfo(WXEntryActivity.this, beanInfo);
        EventBus.getDefault().post(new WXBindEvent(1));
        hideLoadingDialog();
        finish();
    }

    /**
     * The dialog is created once and reused. Showing is skipped when it is already visible or the
     * activity is finishing, so a dialog is never shown on a closing window.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // a dialog needs an activity window token to be shown
            loadingDialog = new Dialog(this, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog.isShowing() || isFinishing()) {
            return;
        }
        loadingDialog.show();

    }

    protected void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, so every result
        // path can call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialogNoAcitivity() {
        // Uses the same check and dismissal as hideLoadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
