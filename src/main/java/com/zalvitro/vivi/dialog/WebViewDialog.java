/*
 * Hosts a CustomizeRefreshWebView in a bottom-anchored dialog that loads a game entry page for the
 * given id and the logged-in user. It also acts as the ICommodityInfoWebView target behind a
 * JavaScript bridge named commodityInfoWebPresenter. onCreate inflates and loads the page, then
 * sizes the window to full width and 80% of screen height. The bridge callbacks close the dialog,
 * open a resource route or start MainActivity.
 */
package com.zalvitro.vivi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CommodityInfoWebPresenter;
import com.zalvitro.vivi.activity.broadcast.ICommodityInfoWebView;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;

public class WebViewDialog extends Dialog implements ICommodityInfoWebView {

    private Context mContext;
    private CustomizeRefreshWebView webview;
    private String id;

    public WebViewDialog(Context context,String id) {
        super(context, R.style.Transparent_Dialog);
        this.mContext = context;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        changeDialogStyle();
        initEvent();
    }

    protected void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_webview, null);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        // Runs after setContentView, because the findViewById in loadWebView needs the inflated
        // content.
        loadWebView();
    }

    protected void initData() {

    }

    private void loadWebView() {
        // getUni_id is called on the result with no check, so a user must be logged in.
        final LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        webview = findViewById(R.id.webview);
        // id, uni_id and session_id are concatenated into the query string without encoding.
        webview.loadWebUrl("https://api.vendor.example/game/entry_inside" +
                "?id=" + id +
                "&uni_id="+ loginUserInfo.getUni_id() +
                "&session_id=" + SharedPreferenceUtils.getSessionId(mContext));
        webview.setLoadedRefreshEnable(false);
        // Page scripts call the presenter, which routes back into the On* methods of this dialog.
        webview.addJavascriptInterface(new CommodityInfoWebPresenter(this), "commodityInfoWebPresenter");
        // A transparent WebView background lets the dialog theme show through.
        webview.getWebView().setBackgroundColor(0);
        webview.getWebView().setAlpha(1.0f);
        webview.setVisibility(View.VISIBLE);
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            //获取对话框当前的参数值
            WindowManager.LayoutParams wl = window.getAttributes();
            if (wl != null) {
                //定位到底部
                wl.gravity = Gravity.BOTTOM;
                // The multiply comes before the divide to keep integer precision. A 2000-pixel
                // screen gives 1600.
                wl.height = ((ScreenUtil.getScreenHeightPx(mContext))*8)/10;
                wl.width = ScreenUtil.getScreenWidthPx(mContext);
                window.setAttributes(wl);
            }
        }
    }

    private void initEvent() {

    }

    @Override
    public void OnGoBack() {
        // Posted to the UI thread because the bridge may call this off the main thread, and cancel
        // must run on the UI thread.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        });
    }

    @Override
    public void OnOpenRucksack() {

    }

    @Override
    public void OnOpenResource() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Navigates to the resource route with argument 1 and leaves the dialog open.
                ArouteHelper.resource(1).navigation();
            }
        });

    }

    @Override
    public void OnMinize() {
        // mContext must be an Activity, or the cast fails. The dialog itself is not dismissed.
        Intent intent = new Intent(mContext, MainActivity.class);
        ((Activity)mContext).startActivity(intent);
    }
}
