/*
 * Hosts a web game in a WebView. It either loads a url supplied through the router, or builds an
 * entry URL from KEY_ID, the logged-in user's uni_id and the stored session id, logging the game
 * entry in that case. A bridge object is registered so the page's script can reach it. The
 * ICommodityInfoWebView callbacks then go back, open the rucksack or resource screens, or bring up
 * MainActivity. The back key walks the WebView's history before it closes the activity.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastGameBinding;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.StyleConfig;

public class BroadcastGameActivity extends BaseActivity implements ICommodityInfoWebView {

    /**
     * Left package-private so the injector class in the same package can assign it from the "url"
     * extra.
     */
    String url;

    private Context mContext;

    private ActivityBroadcastGameBinding mBinding;

    private static final String ENTER_GAME = "/game/entry";

    public static final String KEY_ID = "KEY_ID";

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_game);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        LoginInfoBean.InfoBean userInfo = UserInfoHelper.getLoginUserInfo(this);
        // The URL is built here only when none was supplied, meaning null or empty.
        if (url == null || url.equals("")) {
            // Defaults to game id 1 when KEY_ID is absent.
            int id = getIntent().getIntExtra(KEY_ID, 1);
            url = "http://api.app.example" + ENTER_GAME + "?id=" + id + "&uni_id=" + userInfo.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext);
            // Game entry is logged only when the URL was built from an id, not when a url was
            // passed in.
            log(id);
        }
        mBinding.webview.loadWebUrl(url);
        mBinding.webview.setLoadedRefreshEnable(false);
        // Registered under the name the page's script uses to reach the bridge.
        mBinding.webview.addJavascriptInterface(new CommodityInfoWebPresenter(this), "commodityInfoWebPresenter");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first, and finishes only when there is nothing left
        // to go back to.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void OnGoBack() {
        // Posted to the main thread, so the back handling and WebView calls run there whichever
        // thread invokes this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnOpenRucksack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opening the rucksack screen with the router is a navigation step, so it is
                // posted to the main thread like the other callbacks.
                ArouteHelper.rucksack().navigation();
            }
        });
    }

    @Override
    public void OnOpenResource() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArouteHelper.resource(1).navigation();
            }
        });
    }

    @Override
    public void OnMinize() {
        // Brings up MainActivity without finishing this activity.
        Intent intent = new Intent(mContext, MainActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    private void log(int id) {
        // Records the game id as a game-type log entry. Both callbacks are empty, so the outcome
        // of the log request has no effect on the screen.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_GAME, id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
