// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig: the auth page's look (never shown here, so the builder keeps nothing).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setFullScreen(boolean b) { return this; }
        public Builder setStatusBarHidden(boolean b) { return this; }
        public Builder setAuthNavHidden(boolean b) { return this; }
        public Builder setPrivacyNavReturnImgHidden(boolean b) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setShanYanSloganHidden(boolean b) { return this; }
        public Builder setNavReturnBtnOffsetY(int i) { return this; }
        public Builder setNavReturnBtnHeight(int i) { return this; }
        public Builder setNumberColor(int i) { return this; }
        public Builder setNumFieldOffsetY(int i) { return this; }
        public Builder setNumberSize(int i) { return this; }
        public Builder setNumFieldHeight(int i) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextColor(int i) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnTextSize(int i) { return this; }
        public Builder setLogBtnHeight(int i) { return this; }
        public Builder setLogBtnOffsetY(int i) { return this; }
        public Builder setSloganOffsetY(int i) { return this; }
        public Builder setSloganTextColor(int i) { return this; }
        public Builder setSloganTextSize(int i) { return this; }
        public Builder setSloganHidden(boolean b) { return this; }
        public Builder setCheckBoxHidden(boolean b) { return this; }
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { return this; }

        /**
         * The setters above ignore their arguments, so the built config carries no settings, and
         * setAuthThemeConfig in this OneKeyLoginManager has an empty body as well. In the ShanYan
         * SDK, the built config passes the set look to the auth page.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
