/*
 * Builds the theme for the one-key login auth page: a full-screen page with a background image and
 * four inflated custom views, each placed by a fraction of the screen height. The views are a tip
 * layout, an other-phone button, a row of alternative logins and a top-left back button. Click
 * handlers are attached while the theme is built. The back button closes the auth page, and the
 * other-phone button opens code verification. The WeChat button sends an SDK auth request only
 * when the saved consent flag is true. ShanYanLoginUtil calls getCJSConfig before it opens the
 * page, and the context must be an Activity.
 */
package com.zalvitro.vivi.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.user.UserInfoHelper;

public class ShanYanUiUtil {


    /**
     * Most offsets use height, which is the screen height minus 40 px, times a ratio with integer
     * division. With a 1920 px screen, height is 1880, so the tip margin is 1880*124/742 = 314 and
     * the other-phone margin is 1880*569/791 = 1352. The number field and the login button instead
     * use the full screen height and are converted to dp for the builder. For example,
     * 1920*344/776 = 851 px before that conversion. The activity's pending transition is also
     * replaced with the slide-down animations.
     */
    public static ShanYanUIConfig getCJSConfig(Context context,String operatorType) {

        ((Activity) context).overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);

        int screenHeightPx = ScreenUtil.getScreenHeightPx(context);

        Drawable navBack = ContextCompat.getDrawable(context, R.mipmap.ic_back);

        RelativeLayout.LayoutParams textLP;
        // Each layout is inflated without a parent, so every custom view is given explicit
        // LayoutParams before it goes to the builder.
        RelativeLayout shanyan_bg = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_auth, null);
        textLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int height = screenHeightPx - 40;
        int tipHeight = height * 124 / 742;
        textLP.setMargins(0, tipHeight, 0, 0);

        TextView tv_tip = (TextView) shanyan_bg.findViewById(R.id.tv_tip);
        RelativeLayout.LayoutParams tvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This margin applies to tv_tip inside shanyan_bg, and shanyan_bg itself is placed
        // tipHeight from the top.
        int tvHeight = height * 106 / 784;
        tvLP.setMargins(0, tvHeight, 0, 0);
        tv_tip.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_tip.setLayoutParams(tvLP);

        // The top margin and centering rule from textLP go onto the background view, the first of
        // the custom views added to the config.
        textLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shanyan_bg.setLayoutParams(textLP);

        RelativeLayout shanyan_other = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_other, null);
        // The height is a fixed 140 px. Margins set after setLayoutParams still apply, because the
        // view holds this same params object. The 130 px side margins narrow the button row.
        RelativeLayout.LayoutParams other_tvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 140);
        shanyan_other.setLayoutParams(other_tvLP);
        int otherPhoneHeight = height * 569 / 791;
        other_tvLP.setMargins(130, otherPhoneHeight, 130, 0);
        otherPhone(shanyan_other);

        ConstraintLayout shanyan_another_login = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_another_login, null);
        ConstraintLayout.LayoutParams another_login = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        shanyan_another_login.setLayoutParams(another_login);
        // Uses the same pattern with the ratio 656/776, so this block sits below the other-phone
        // row, whose ratio is about 0.72 against about 0.85 here.
        int login_top = height * 656 / 776;
        another_login.setMargins(0, login_top, 0, 0);
        anotherLogin(context, shanyan_another_login);
        //左上角退出布局
        RelativeLayout shanyan_left = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_left, null);
        RelativeLayout.LayoutParams left_tvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both margins of 10 are converted from dp to px, and the view is pinned to the parent's
        // top.
        left_tvLP.setMargins(AbScreenUtils.dp2px(context,10), AbScreenUtils.dp2px(context,10), 0, 0);
        left_tvLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        shanyan_left.setLayoutParams(left_tvLP);
        RelativeLayout rlBack = (RelativeLayout) shanyan_left.findViewById(R.id.iv_left);
        // The back button closes the page through finishAuthActivity, the same call openAuth uses
        // after a result.
        rlBack.setOnClickListener(view -> {
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
        //授权页背景图
        Drawable bgDrawable = ContextCompat.getDrawable(context, R.mipmap.bg_login);

        // The logo, slogan and checkbox are hidden, and the nav title is empty. Values that are
        // not passed through DensityUtils, such as the number size 26 and the button height 48, go
        // to the builder unchanged. The custom views are added in this order: background,
        // other-phone, alternative logins, back button.
        return new ShanYanUIConfig.Builder()
                .setAuthBGImgPath(bgDrawable)
                .setLogoHidden(true)//隐藏logo
                .setNavReturnImgPath(navBack)
                .setFullScreen(true)
                .setStatusBarHidden(false)
                .setAuthNavHidden(false)
                .setPrivacyNavReturnImgHidden(false)
                .setNavText("")
                .setShanYanSloganHidden(true)
                .setNavReturnBtnOffsetY(25)
                .setNavReturnBtnHeight(50)
                .setNumberColor(Color.parseColor("#FFFFFF"))
                .setNumFieldOffsetY((int) DensityUtils.px2dp(context,screenHeightPx * 344 / 776))
                .setNumberSize(26)
                .setNumFieldHeight(50)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setLogBtnImgPath(ContextCompat.getDrawable(context, R.drawable.bg_radius_purple_gradiant_24dp))
                .setLogBtnTextSize(15)
                .setLogBtnHeight(48)
                .setLogBtnOffsetY((int) DensityUtils.px2dp(context,screenHeightPx * 404 / 764))
                .setSloganOffsetY(100)
                .setSloganTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .setSloganTextSize(13)
                .setSloganHidden(true) //隐藏slogan
                .setCheckBoxHidden(true)
                .addCustomView(shanyan_bg, false, false, null)
                .addCustomView(shanyan_other, false, false, null)
                .addCustomView(shanyan_another_login, false, false, null)
                .addCustomView(shanyan_left, false, false, null)
                .build();
    }

    /**
     * Only navigates to code verification; it does not close the auth page.
     */
    private static void otherPhone(RelativeLayout ShanYanAuthLayout) {
        TextView btn_login_other = ShanYanAuthLayout.findViewById(R.id.btn_login_other);
        btn_login_other.setOnClickListener(view -> {
            ArouteHelper.codeVerify().navigation();
        });

    }

    /**
     * WeChat login requires the consent flag that ShanYanLoginUtil's action listener saves. With
     * consent, it registers the app id, sends a SendAuth request with scope snsapi_userinfo and
     * then closes the auth page; the response is not handled here. Without consent, it shows a
     * toast and the page stays open. The QQ button only shows a toast.
     */
    private static void anotherLogin(Context context, ConstraintLayout ShanYanAuthLayout) {
        TextView tv_wx_login = ShanYanAuthLayout.findViewById(R.id.tv_wx_login);
        tv_wx_login.setOnClickListener(view -> {
            if (UserInfoHelper.getConsentProtocol(context)){
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req mSendAuth = new SendAuth.Req();
                mSendAuth.scope = "snsapi_userinfo";
                mSendAuth.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(mSendAuth);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }else {
                ToastKit.showShort(context,"请仔细阅读用户协议条款并勾选");
            }
        });
        TextView tv_qq_login = ShanYanAuthLayout.findViewById(R.id.tv_qq_login);
        tv_qq_login.setOnClickListener(view -> {
            ToastKit.showShort(context,"暂未开放");
        });
    }
}
