package com.zalvitro.vivi.util;

import android.content.Context;

import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;

/**
 * The signed-in user as saved at login (UserInfoHelper).
 */
public class UserCache {

    /** null when nobody is signed in. */
    public static LoginInfoBean.InfoBean getUser(Context context) {
        return UserInfoHelper.getLoginUserInfo(context);
    }
}
