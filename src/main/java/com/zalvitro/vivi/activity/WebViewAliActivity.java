/*
 * Web page screen whose url, type and isShare are filled in by the router injector. It loads the
 * page, exposes a CommodityInfoWebPresenter to page script and shows the share button only when
 * isShare is true. Calls from that bridge come back through OnGoBack and OnOpenRucksack, which
 * move their work onto the UI thread.
 */
package com.zalvitro.vivi.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CommodityInfoWebPresenter;
import com.zalvitro.vivi.activity.broadcast.ICommodityInfoWebView;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityWebviewAliBinding;
import com.zalvitro.vivi.dialog.ActivityShareDialog;

public class WebViewAliActivity extends BaseActivity implements ICommodityInfoWebView {
    private ActivityWebviewAliBinding mBinding;

    /**
     * Package-private so the generated injector can assign these fields. They must be set before
     * initData runs.
     */
    String url;
    int type;
    boolean isShare;

    @Override
    protected void initView() {
        mBinding = (ActivityWebviewAliBinding)DataBindingUtil.setContentView(this, R.layout.activity_webview_ali);
    }

    @Override
    protected void initData() {
        mBinding.webview.loadUrl(url);
        mBinding.webview.setLoadedRefreshEnable(false);

        // Page script reaches the presenter under the name "commodityInfoWebPresenter".
        mBinding.webview.addJavascriptInterface(new CommodityInfoWebPresenter(this), "commodityInfoWebPresenter");

        if (isShare){
            mBinding.head.barRightImg.setVisibility(View.VISIBLE);
        }else{
            mBinding.head.barRightImg.setVisibility(View.GONE);
        }
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_fenixang);
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> onBackPressed());
        mBinding.head.barRightImg.setOnClickListener(v -> new ActivityShareDialog(this).showDialog());
    }

    @Override
    public void OnGoBack() {
        // runOnUiThread keeps the back navigation on the main thread, even when this is called
        // from a page-script bridge thread.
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
                // Opens the rucksack route, posted to the main thread like OnGoBack.
                ArouteHelper.rucksack().navigation();
            }
        });
    }
}
