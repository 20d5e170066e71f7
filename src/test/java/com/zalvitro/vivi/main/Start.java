package com.zalvitro.vivi.main;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.StrikeUpActivity;
import com.zalvitro.vivi.util.SharedPreferencesUtils;

/** A returning user's start up to the main tabs: the start-up notices answered as a user would. */
final class Start {

    static final String MOBILE = "13800000001";

    private Start() {
    }

    /** Leaves 小明's saved session (account 1001), the teenager notice not yet answered; returns the session. */
    static String signIn(AppRunner app) {
        String session = app.signedIn(MOBILE, "小明").getSession_id();
        SharedPreferencesUtils.getInstance().saveBoolean("teenager_dialog", false);
        return session;
    }

    /** Launches and taps through the teenager notice, the sign-in prompt, the strike-up popup and the agreement. */
    static Activity main(AppRunner app) {
        app.launch();
        app.click(R.id.tv_know);
        if (app.click(R.id.iv_sign_close) instanceof StrikeUpActivity) {
            app.click(R.id.btn_close);
        }
        app.click(R.id.btn_confirm);
        return app.current();
    }

    /** Another user with a finished profile; returns its session. */
    static String other(AppRunner app, String mobile, String nickname) {
        return app.otherUser(mobile, nickname);
    }

    static int id(AppRunner app, String session) {
        return app.request(session, "/user/get_info").getAsJsonObject("info").get("id").getAsInt();
    }
}
