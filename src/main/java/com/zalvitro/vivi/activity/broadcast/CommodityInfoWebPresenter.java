/*
 * Forwards calls from a web page's JavaScript to an ICommodityInfoWebView, with one view callback
 * for each @JavascriptInterface method.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.webkit.JavascriptInterface;

public class CommodityInfoWebPresenter {

    public static final String name = "commodityInfoWebPresenter";

    private ICommodityInfoWebView view;

    public CommodityInfoWebPresenter(ICommodityInfoWebView view){
        this.view = view;
    }

    /**
     * The WebView invokes these methods on its JavaScript bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public void goBack() {
        view.OnGoBack();
    }

    @JavascriptInterface
    public void openRucksack() {
        view.OnOpenRucksack();
    }

    @JavascriptInterface
    public void openResource() {
        view.OnOpenResource();
    }

    @JavascriptInterface
    public void minize(){
        view.OnMinize();
    }

}
