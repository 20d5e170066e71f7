/*
 * A JavaScript-enabled WebView that gives page scripts a CommonPresenter built with this view as
 * its ICommon, and implements the ICommon callbacks natively: a reusable loading dialog, toasts, a
 * warning dialog, and title and login requests passed on to host listeners. Login is a round trip:
 * onLogin stores the page's callback name and notifies the host, and the host later calls
 * sendLoginResult to run that function. loadWebUrl sets the cookie kept by SharedPreferenceUtils
 * for the URL before loading it.
 */
package com.zalvitro.vivi.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.jsinterface.CommonPresenter;
import com.zalvitro.vivi.jsinterface.interfaces.ICommon;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.UserCache;

public class CustomizeWebView extends WebView implements ICommon {
    private OnTitleListener titleListener;
    public interface OnTitleListener {
        void onSetTitle(String title);
    }

    private OnWebListener webListener;

    public void setWebListener(OnWebListener webListener) {
        this.webListener = webListener;
    }

    public interface OnWebListener {
        void onLogin();
    }

    private Dialog loadingDialog;
    private AlertDialog.Builder warningBuilder;
    private Context context;

    public CustomizeWebView(Context context) {
        this(context, null);
    }

    public CustomizeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * The one- and two-argument constructors both end here with WebView's default style attribute,
     * so every path applies the settings and the JavaScript bridge.
     */
    public CustomizeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSetting();
        initAction();
    }

    private void initSetting() {
        WebSettings webSettings = getSettings();
        webSettings.setUseWideViewPort(true);//可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//初始化WebView时设定缩放为合适屏幕
        //缩放操作
        webSettings.setDisplayZoomControls(false);//不显示缩放控件
        webSettings.setJavaScriptEnabled(true);//启用javaScript
    }

    /**
     * The bridge has to be registered before a page loads for its scripts to see the object under
     * CommonPresenter.name.
     */
    private void initAction() {
        //js交互
        addJavascriptInterface(new CommonPresenter(this), CommonPresenter.name);
    }

    public void loadWebUrl(String url) {
        // Below API 21 a CookieSyncManager must exist before CookieManager is used; newer versions
        // need no setup.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is bound to this URL before loadUrl, so the first request already carries it.
        cookieManager.setCookie(url, SharedPreferenceUtils.getCookie(context));
        loadUrl(url);
    }

    @Override
    public void onShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void onHideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onShowToast(String message) {
        ToastKit.showLong(getContext(), message);
    }

    @Override
    public void onShowWarning(String message) {
        // The builder is made once and reused, and each call only swaps the message before show()
        // creates a new dialog. Neither button has a listener, so either one just dismisses it,
        // and the dialog cannot be cancelled any other way.
        if (warningBuilder == null) {
            warningBuilder = new AlertDialog.Builder(getContext());
            warningBuilder.setTitle(R.string.tips_str)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel_str, null)
                    .setPositiveButton(R.string.confirm_str, null);
        }
        warningBuilder.setMessage(message);
        warningBuilder.show();
    }

    @Override
    public void onAlert(String msg) {
        ToastKit.showLong(getContext(), msg);
    }

    private String loginJsCode;

    @Override
    public void onLogin(String funcName) {
        // Without a host listener the request is dropped and the callback name is not stored.
        if (webListener != null) {
            this.loginJsCode = funcName;
            webListener.onLogin();
        }
    }

    /**
     * Runs the page function named by the last onLogin with no arguments; for example, the name
     * onLoginDone becomes javascript:onLoginDone(). It must come after onLogin has stored a name.
     */
    public void sendLoginResult() {
        String url = "javascript:" + loginJsCode + "()";
        loadUrl(url);
    }

    public void setOnTitleListener(OnTitleListener listener) {
        titleListener = listener;
    }

    @Override
    public void onSetTitle(String title) {
        if (titleListener != null) {
            titleListener.onSetTitle(title);
        }
    }

    private void showLoadingDialog() {
        // Built lazily once and reused; touches outside it do not close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Dismissing here keeps the loading dialog from staying on screen while the page is
        // paused.
        super.onPause();
        hideLoadingDialog();
    }

    /**
     * Returns true when UserCache has a user; otherwise it shows a toast, opens LoginActivity and
     * returns false.
     */
    private boolean checkLogin() {
        if (UserCache.getUser(context) == null) {
            ToastKit.showShort(getContext(), R.string.tips_please_login_before_proceeding);
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        return true;
    }
}
