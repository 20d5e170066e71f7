/*
 * Shows the account security screen: the masked phone number and whether WeChat is bound. Both
 * values are reloaded in onResume, so they refresh when the user returns from the screens this one
 * opens. The phone captured at the last resume is passed on when opening the password setting
 * screen.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivitySafeBinding;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;

/**
 * 账号安全
 */
public class SafeActivity extends BaseActivity {
    private ActivitySafeBinding mBinding;
    private LoginInfoBean.InfoBean selfinfo;
    private String tel;
    private boolean isBindWX;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_safe);
        mBinding.head.tvCenter.setText("账号安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //手机号
        selfinfo = UserInfoHelper.getLoginUserInfo(this);
        // Kept in a field because the change-password click handler reuses it.
        tel = selfinfo.getMobile();
        mBinding.tvTel.setText(hidePhone(tel));

        //微信的状态
        if (UserInfoHelper.getWXInfo(this) == null) {
            mBinding.tvBindWx.setText("未绑定");
        } else {
            mBinding.tvBindWx.setText("已绑定");
        }
    }

    /**
     * 展示加密的手机号——中间4位****
     */
    private String hidePhone(String phone) {
        // Example: "13812345678" becomes "138****5678". A null value or one shorter than 11
        // characters is returned unchanged. Longer values keep only characters 0 to 2 and 7 to 10,
        // so "8613812345678" becomes "861****3456".
        if (phone != null && phone.length() >= 11) {
            String phone_head = phone.substring(0, 3);
            String phone_foot = phone.substring(7, 11);
            phone = phone_head + "****" + phone_foot;
        }
        return phone;
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());

        mBinding.clChangePwd.setOnClickListener(v -> {
            // Sends the phone read at the last onResume, not a fresh copy.
            ArouteHelper.goSettingPwd(tel).navigation();
        });

        mBinding.clBindTel.setOnClickListener(v -> {
            ArouteHelper.goModifyPhone().navigation();
        });

    }

    @Override
    protected void initData() {

    }
}
