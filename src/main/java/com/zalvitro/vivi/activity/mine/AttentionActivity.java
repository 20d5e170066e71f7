/*
 * Hosts a tabbed attention screen whose indicator and pages are built by AttentionHelp from the
 * injected type. The header's back area finishes the activity, and initData has nothing to load.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityAttentionBinding;
import com.zalvitro.vivi.help.AttentionHelp.AttentionHelp;
import com.zalvitro.vivi.util.StyleConfig;

public class AttentionActivity extends BaseActivity {
    private ActivityAttentionBinding mBinding;

    /**
     * Filled from the Intent extra "type" by the ARouter injector; it has to be set before
     * initView runs, because that is where it is read, and it stays 0 when no extra is given.
     */
    @Autowired
    int type;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_attention);
        AttentionHelp help = new AttentionHelp(type);
        help.getAttention(this, getSupportFragmentManager(),
                mBinding.magic, mBinding.viewPager);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {

    }
}
