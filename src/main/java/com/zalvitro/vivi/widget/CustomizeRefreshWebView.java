/*
 * Puts a CustomizeWebView inside a SwipeRefreshLayout and forwards loading, navigation, JavaScript
 * interfaces and destroy to it. Pulling down calls reload. The WebViewClient set here clears the
 * spinner when any page finishes, so the pull state follows page loads.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A CustomizeWebView inside a pull-to-refresh layout: pulling down reloads the page, unless
 * setLoadedRefreshEnable(false) turned pulling off.
 */
public class CustomizeRefreshWebView extends SwipeRefreshLayout {
    private final CustomizeWebView webView;

    public CustomizeRefreshWebView(Context context) {
        this(context, null);
    }

    public CustomizeRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new CustomizeWebView(context);
        // A WebView holds one client, so setting another one through getWebView() replaces this
        // one, and the spinner then no longer clears on load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This also fires for loads that no pull started; setRefreshing(false) has no
                // effect then.
                setRefreshing(false);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(webView::reload);
    }

    public CustomizeWebView getWebView() {
        return webView;
    }

    public void setLoadedRefreshEnable(boolean enable) {
        // Disabling the layout stops only the pull gesture; the web view still scrolls and loads.
        setEnabled(enable);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadWebUrl(String url) {
        webView.loadWebUrl(url);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void destroy() {
        // Only the inner web view is destroyed; the layout and its refresh listener remain.
        webView.destroy();
    }
}
