/*
 * Shows a feedback page by loading a fixed web address into the layout's web view, under a header
 * titled with the feedback string and a back control that closes the screen.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityFeebBackBinding;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    private ActivityFeebBackBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feeb_back);
        mBinding.head.tvCenter.setText(getString(R.string.main_mine_feedback));
    }

    @Override
    protected void initData() {
        mBinding.webview.loadUrl("http://api.app-host.example/web/kefu");
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // Turns off the web view's own refresh after loading.
        mBinding.webview.setLoadedRefreshEnable(false);
    }
}
