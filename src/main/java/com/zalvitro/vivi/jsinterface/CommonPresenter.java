/*
 * Bridge object exposed to WebView JavaScript that relays loading, toast, alert, warning, login
 * and title requests to an ICommon listener. Every call is posted to the main-thread Handler
 * created in the constructor, so listener methods always run on the UI thread and never on the
 * WebView's JavaScript bridge thread. The three message methods drop null or empty text, while the
 * others forward their argument unchanged.
 */
package com.zalvitro.vivi.jsinterface;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalvitro.vivi.jsinterface.interfaces.ICommon;

public class CommonPresenter {

    /**
     * Public and non-final, so any code can reassign this name.
     */
    public static String name = "commonPresenter";

    private ICommon listener;
    private Handler handler;

    public CommonPresenter(ICommon listener) {
        this.listener = listener;
        // JavascriptInterface methods are invoked on a background thread, so the UI work is posted
        // to the main looper.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only public methods carrying this annotation can be called from JavaScript on API 17 and
     * above.
     */
    @JavascriptInterface
    public void showLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShowLoading();
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onHideLoading();
            }
        });
    }

    @JavascriptInterface
    public void showToast(final String content) {
        // Null or empty content is ignored silently and the listener is never called.
        if (!TextUtils.isEmpty(content)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onShowToast(content);
                }
            });
        }
    }

    @JavascriptInterface
    public void alert(final String content) {
        if (!TextUtils.isEmpty(content)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAlert(content);
                }
            });
        }
    }

    @JavascriptInterface
    public void showWarning(final String content) {
        if (!TextUtils.isEmpty(content)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onShowWarning(content);
                }
            });
        }
    }

    @JavascriptInterface
    public void login(final String jsCode) {
        // Unlike the message methods, jsCode is forwarded even when null or empty.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLogin(jsCode);
            }
        });
    }

    ///修改标题
    @JavascriptInterface
    public void setTitle(final String title) {
        // The title is forwarded even when null or empty.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetTitle(title);
            }
        });
    }
}
