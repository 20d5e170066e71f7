/*
 * Shows whether teenager mode is on, using the mode stored with the logged-in user (0 means off),
 * and opens SettingTeenagerActivity to turn it on or off. The button passes teenager=0 when mode
 * is 0 and 1 otherwise. That screen reads the value to choose between the two-entry open flow and
 * the one-entry close flow. While resumed, this activity is registered on EventBus. The sticky
 * TeenagerEvent posted after a successful change is therefore delivered here, and the labels and
 * icon are redrawn from the freshly stored user info.
 */
package com.zalvitro.vivi.activity.teenager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityTeenagerBinding;
import com.zalvitro.vivi.event.TeenagerEvent;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenagerActivity extends BaseActivity {
    private ActivityTeenagerBinding mBinding;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.tvOpenTeenager.setOnClickListener(view -> {
            // Mode is reread at click time rather than cached, so the direction follows the last
            // saved state.
            if (UserInfoHelper.getLoginUserInfo(TeenagerActivity.this).getMode() == 0) {
                // 开启青少年mode
                ArouteHelper.settingTeenager()
                        .withInt("teenager", 0)
                        .navigation();
            } else {
                //关闭青少年mode
                ArouteHelper.settingTeenager()
                        .withInt("teenager", 1)
                        .navigation();
            }
        });
        mBinding.tvProtect.setOnClickListener(view -> {
            ArouteHelper.h5("http://api.sample-host.example/web/protect_program").navigation();
        });

    }

    @Override
    protected void initData() {
        // Same mode-to-view mapping as getTeenagerEvent; both blocks must be changed together.
        if (UserInfoHelper.getLoginUserInfo(TeenagerActivity.this).getMode() == 0) {
            //青少年已关闭 显示开启青少年模式
            mBinding.tvOpenTeenager.setText(getString(R.string.open_teenager));
            mBinding.roundView.setImageResource(R.mipmap.icon_teenager_close);
            mBinding.tvTeenagerClose.setText(getString(R.string.close_teenager_mode));
        } else {
            //青少年已开启 显示关闭青少年模式
            mBinding.tvOpenTeenager.setText(getString(R.string.close_teenager));
            mBinding.roundView.setImageResource(R.mipmap.icon_teenager_open);
            mBinding.tvTeenagerClose.setText(getString(R.string.open_teenager_mode));
        }
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teenager);
        mBinding.head.tvCenter.setText("青少年模式");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscriber is sticky, so registering here delivers the most recently posted
        // TeenagerEvent at once. This covers a change made while this activity was paused and
        // unregistered.
        EventBus.getDefault().register(TeenagerActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; an event posted while paused is still received
        // on the next resume because it is sticky.
        EventBus.getDefault().unregister(TeenagerActivity.this);

    }

    /**
     * Runs on the main thread because it touches views. It ignores the event's contents and
     * rereads mode from UserInfoHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getTeenagerEvent(TeenagerEvent teenagerEvent) {
        if (UserInfoHelper.getLoginUserInfo(TeenagerActivity.this).getMode() == 0) {
            //青少年已关闭 显示开启青少年模式
            mBinding.tvOpenTeenager.setText(getString(R.string.open_teenager));
            mBinding.tvTeenagerClose.setText(getString(R.string.close_teenager_mode));
            mBinding.roundView.setImageResource(R.mipmap.icon_teenager_close);
        } else {
            //青少年已开启 显示关闭青少年模式
            mBinding.tvOpenTeenager.setText(getString(R.string.close_teenager));
            mBinding.tvTeenagerClose.setText(getString(R.string.open_teenager_mode));
            mBinding.roundView.setImageResource(R.mipmap.icon_teenager_open);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
