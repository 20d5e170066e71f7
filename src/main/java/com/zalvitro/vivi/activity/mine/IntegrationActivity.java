/*
 * Shows a screen titled "我的积分" with a back control that closes it. The header's right button is
 * made visible with the label "明细", and initData loads nothing.
 */
package com.zalvitro.vivi.activity.mine;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityIntegrationBinding;

public class IntegrationActivity extends BaseActivity {

    private ActivityIntegrationBinding mBinding;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_integration);
        mBinding.head.tvCenter.setText("我的积分");
        mBinding.head.barRightBtn.setText("明细");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
    }
}
