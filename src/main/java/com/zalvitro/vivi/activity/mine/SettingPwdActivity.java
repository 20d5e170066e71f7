/*
 * Sets a new login password for the injected phone number. The get-code button requests an SMS
 * code and, when the response reports success, starts a countdown that keeps the button disabled.
 * The save button checks the inputs, then calls verifyCode. verifyCode calls save only when the
 * server accepts the code, and save closes the screen after a successful change. onDestroy cancels
 * the timer and sets it to null, and the request callbacks check for null before starting it.
 */
package com.zalvitro.vivi.activity.mine;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySettingPwdBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Locale;

public class SettingPwdActivity extends BaseActivity {
    /**
     * Used for the code request, the code check and the password change. It is null if the
     * launching intent had no "phone" extra.
     */
    String phone;
    private ActivitySettingPwdBinding mBinding;
    /**
     * 密码是否可见
     */
    private boolean visiblePwd1 = false;
    /**
     * Tracks whether the confirmation field is shown as plain text. Both flags start false,
     * matching fields that begin masked.
     */
    private boolean visiblePwd2 = false;

    /**
     * Runs for 60200 ms with a tick every 1000 ms. The extra 200 ms makes the first tick read
     * 60200/1000 = 60 rather than 59, and the last tick reads about 1.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59800 ms remaining is shown as 59秒.
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒", millisUntilFinished / 1000));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(SettingPwdActivity.this, R.color.color_DDDDDD));
            // The button is disabled during the countdown so another code cannot be requested
            // until onFinish enables it again.
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(SettingPwdActivity.this, R.color.color_BE7EFF));
            mBinding.tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_pwd);
        mBinding.head.tvCenter.setText("设置登录密码");
    }

    @Override
    protected void initEvent() {
        mBinding.ivPwVisible.setOnClickListener((v) -> {
            // Each tap flips the flag. TYPE_CLASS_TEXT alone shows the characters, and adding the
            // password variation masks them again.
            visiblePwd1 = !visiblePwd1;
            if (visiblePwd1) {
                mBinding.ivPwVisible.setBackgroundResource(R.mipmap.icon_visible_pw);
                mBinding.edtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mBinding.ivPwVisible.setBackgroundResource(R.mipmap.icon_invisible_pw);
                mBinding.edtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        mBinding.ivEnsureVisible.setOnClickListener((v) -> {
            visiblePwd2 = !visiblePwd2;
            if (visiblePwd2) {
                mBinding.ivEnsureVisible.setBackgroundResource(R.mipmap.icon_visible_pw);
                mBinding.edtEnsurePwd.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mBinding.ivEnsureVisible.setBackgroundResource(R.mipmap.icon_invisible_pw);
                mBinding.edtEnsurePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        mBinding.tvGetCode.setOnClickListener(v -> {
            // Always requests a code for the injected phone; there is no phone input on this
            // screen.
            equestSendCode(phone);
        });

        mBinding.btnSave.setOnClickListener(v -> {
            // Checks run in order: code, new password, confirmation, then whether the two match.
            // The first check that fails shows a toast and stops the save.
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(SettingPwdActivity.this, "请输入您的验证码");
                return;
            }

            if (TextUtils.isEmpty(mBinding.edtNewPwd.getText().toString())) {
                ToastKit.showShort(SettingPwdActivity.this, "请输入您的密码");
                return;
            }

            if (TextUtils.isEmpty(mBinding.edtEnsurePwd.getText().toString())) {
                ToastKit.showShort(SettingPwdActivity.this, "请再次输入您的密码");
                return;
            }

            // The comparison is exact, with no trimming, so a trailing space makes the two
            // passwords differ.
            if (!mBinding.edtNewPwd.getText().toString().equals(mBinding.edtEnsurePwd.getText().toString())) {
                ToastKit.showShort(SettingPwdActivity.this, "两次密码不一致，请重新输入");
                return;
            }

            // Starts the chain: verifyCode runs first and, only if the server accepts the code, it
            // calls save.
            verifyCode(mBinding.editCode.getText().toString());
        });

        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void equestSendCode(String phone) {
        showLoadingDialog();
        // The timer only starts when the response reports ret true. Otherwise the button stays
        // enabled for another try.
        UserModel.getInstance().getCode(phone, "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    ToastKit.showShort(SettingPwdActivity.this, getString(R.string.login_send_code));
                    // The timer is null once onDestroy has run, so a response that arrives after
                    // the screen is destroyed does not start it.
                    if (countDownTimer != null) {
                        countDownTimer.start();//开启计时器
                    }
                }
            }

            @Override
            public void onFailResponse(String errStr, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SettingPwdActivity.this, errStr);
            }
        });
    }

    private void verifyCode(String authcode) {
        UserModel.getInstance().verifyAuthcode(phone, authcode, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                // A response with ret false ends the chain here without a message.
                if (bean.isRet()) {
                    // The password is read from the field again when the response arrives, so any
                    // edit made while the request was pending is what gets saved.
                    save(phone, mBinding.edtNewPwd.getText().toString());
                }
            }

            @Override
            public void onFailResponse(String errStr, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SettingPwdActivity.this, errStr);
            }
        });
    }

    private void save(String phone, String password) {
        // On ret true the screen shows a toast and closes. On ret false it stays open with no
        // message.
        UserModel.getInstance().modification(phone, password, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    ToastKit.showShort(SettingPwdActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String errStr, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SettingPwdActivity.this, errStr);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update views of a destroyed activity.
        // Setting the field to null afterwards makes the null checks in the code request skip
        // starting the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
