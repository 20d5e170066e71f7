/*
 * Shows a fixed explanation page in the layout's web view, under a header titled 说明 whose back
 * button closes the screen.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityResourceExplainBinding;

/**
 * 资源说明: what diamonds, gold and score are and how they are exchanged, as a web page.
 */
public class ResourceExplainActivity extends BaseActivity {

    private ActivityResourceExplainBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resource_explain);
        mBinding.head.tvCenter.setText("说明");
    }

    @Override
    protected void initData() {
        // The address is fixed here; no intent extras are read by this screen.
        mBinding.webview.loadUrl("http://api.app.example/web/resource_explain");
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.webview.setLoadedRefreshEnable(false);
    }
}
