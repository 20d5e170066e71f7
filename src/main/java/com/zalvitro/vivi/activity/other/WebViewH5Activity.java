/*
 * Loads the injected url into the layout's web view. The header title is replaced only when a
 * title was passed; otherwise the layout's own title stays.
 */
package com.zalvitro.vivi.activity.other;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityWebviewBinding;

/**
 * A plain web page (agreements, rules, gift help) from "url", titled by "title" when given.
 */
public class WebViewH5Activity extends BaseActivity {

    @Autowired
    String url;

    @Autowired
    String title;

    @Autowired
    int type;

    private ActivityWebviewBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // A null or empty title leaves the header text as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            mBinding.head.tvCenter.setText(title);
        }
    }

    @Override
    protected void initData() {
        mBinding.webview.loadUrl(url);
        mBinding.webview.setLoadedRefreshEnable(false);
    }

    @Override
    protected void initEvent() {
        // Back goes through onBackPressed rather than finish, so the activity's normal back
        // handling applies.
        mBinding.head.llLeft.setOnClickListener(view -> onBackPressed());
    }
}
