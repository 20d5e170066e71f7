/*
 * Shows the user's gifts by inflating its layout and passing the fragment manager, the magic view
 * and the view pager to one GiftHelper built in initView. The left header button closes the
 * screen.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityMyGiftBinding;
import com.zalvitro.vivi.help.GiftHelp.GiftHelper;

public class MyGiftActivity extends BaseActivity {
    private GiftHelper giftHelper;
    private ActivityMyGiftBinding mBinding;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        this.mBinding = (ActivityMyGiftBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_gift);
        this.giftHelper = new GiftHelper(this, getSupportFragmentManager(), this.mBinding.magic, this.mBinding.viewPager);
    }

    @Override
    protected void initEvent() {
        this.mBinding.llLeft.setOnClickListener(view -> finish());
    }
}
