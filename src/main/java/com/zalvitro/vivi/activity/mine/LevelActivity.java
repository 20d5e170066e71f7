/*
 * Shows the user's wealth and charm progress. Values, maximums, icons and memo text come from
 * LevelModel.getMyExp, while the level numbers come from the locally stored login info. In the
 * reply, entry 1 of the info list drives the wealth views and entry 2 drives the charm views. Each
 * progress bar is drawn from value and max, and the up-level label depends on whether value has
 * reached max.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLevelBinding;
import com.zalvitro.vivi.model.LevelModel;
import com.zalvitro.vivi.model.bean.LevelBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

/**
 * 等级
 */
public class LevelActivity extends BaseActivity {

    private ActivityLevelBinding mBinding;

    @Override
    protected void initEvent() {
        mBinding.llLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Read before the request, so the level labels reflect the stored login info rather than
        // anything in the reply.
        LoginInfoBean.InfoBean userInfo = UserInfoHelper.getLoginUserInfo(this);
        showLoadingDialog();
        LevelModel.getInstance().getMyExp(new HttpAPIModel.HttpAPIListener<LevelBean>() {
            @Override
            public void onSuccessResponse(LevelBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Indexes 1 and 2 are read directly, so the reply list needs at least three
                    // entries.
                    GlideUtil.getInstance().load(LevelActivity.this, mBinding.ivWealth, bean.getInfo().get(1).getIcon());
                    GlideUtil.getInstance().load(LevelActivity.this, mBinding.ivCharm, bean.getInfo().get(2).getIcon());
                    // Each bar gets its current value, its maximum and a background image specific
                    // to that bar.
                    mBinding.seekWealth.setCurrent(bean.getInfo().get(1).getValue(), bean.getInfo().get(1).getMax(), R.mipmap.icon_level_bg_2);
                    mBinding.seekCharm.setCurrent(bean.getInfo().get(2).getValue(), bean.getInfo().get(2).getMax(), R.mipmap.icon_level_bg_3);
                    // When value equals max, for example 100 of 100, both labels show the current
                    // level. Otherwise the up label shows the stored level + 1 as the next target.
                    if (bean.getInfo().get(1).getValue() == bean.getInfo().get(1).getMax()) {
                        mBinding.tvWealthLevel.setText(String.format("Lv %s", userInfo.getWealth_level()));
                        mBinding.tvWealthLevelUp.setText(String.format("Lv %s", userInfo.getWealth_level()));
                    } else {
                        mBinding.tvWealthLevel.setText(String.format("Lv %s", userInfo.getWealth_level()));
                        mBinding.tvWealthLevelUp.setText(String.format("Lv %s", userInfo.getWealth_level() + 1));
                    }
                    // Uses the same full-bar rule as wealth, applied to entry 2 and the charm
                    // level.
                    if (bean.getInfo().get(2).getValue() == bean.getInfo().get(2).getMax()) {
                        mBinding.tvCharmLevel.setText(String.format("Lv %s", userInfo.getCharm_level()));
                        mBinding.tvCharmLevelUp.setText(String.format("Lv %s", userInfo.getCharm_level()));
                    } else {
                        mBinding.tvCharmLevel.setText(String.format("Lv %s", userInfo.getCharm_level()));
                        mBinding.tvCharmLevelUp.setText(String.format("Lv %s", userInfo.getCharm_level() + 1));
                    }
                    mBinding.tvWealthUp.setText(bean.getInfo().get(1).getMemo());
                    mBinding.tvCharmUp.setText(bean.getInfo().get(2).getMemo());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(LevelActivity.this, message);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_level);
        // Sets the status bar style with false, whereas GiftLogActivity passes true.
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }
}
