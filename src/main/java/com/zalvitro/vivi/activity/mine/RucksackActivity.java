/*
 * Shows the "my backpack" screen with a visible back icon and a title. The paging content is built
 * by RucksackHelp, which receives the fragment manager, the indicator view, the view pager and the
 * injected type. That content can only be built after initView has inflated the binding.
 */
package com.zalvitro.vivi.activity.mine;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityMyRucksackBinding;
import com.zalvitro.vivi.help.RucksackHelp.RucksackHelp;
import com.zalvitro.vivi.util.StyleConfig;

public class RucksackActivity extends BaseActivity {
    /**
     * Set by the injector from the "type" extra and passed unchanged to RucksackHelp.
     */
    int type;

    private ActivityMyRucksackBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_rucksack);
        mBinding.head.barLeftImg.setVisibility(View.VISIBLE);
        mBinding.head.tvCenter.setText("我的背包");
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        RucksackHelp help = new RucksackHelp();
        // Uses views from mBinding, so it depends on initView having already set the binding.
        help.getRucksack(this, getSupportFragmentManager(), mBinding.magic, mBinding.viewPager, type);
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
