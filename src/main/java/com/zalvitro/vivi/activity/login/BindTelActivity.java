/*
 * Binds a phone number to the account described by the incoming login result, then completes the
 * login. The user requests an SMS code, which starts a 60-second lockout on the request button,
 * and the confirm button is enabled only while both the phone and code fields hold text.
 * Confirming asks the server which account owns the phone. If no account owns it, bindTel attaches
 * it; if the uni_id matches, login proceeds directly; if another account owns it,
 * BindAccountDialog lets the user choose. Each success path ends in loginSuccess.
 */
package com.zalvitro.vivi.activity.login;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityCodeVerifyBinding;
import com.zalvitro.vivi.dialog.BindAccountDialog;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.WXModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.user.BindUserInfoBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Locale;

public class BindTelActivity extends BaseActivity {

    private ActivityCodeVerifyBinding mBinding;

    /**
     * Set from the "json" intent extra by the autowired injector; initData copies it into
     * loginInfoBean, which the rest of the flow reads.
     */
    LoginInfoBean json;

    /**
     * Set from the "wxUserInfoBean" intent extra; it is passed to BindAccountDialog and saved by
     * loginSuccess.
     */
    WxUserInfoBean wxUserInfoBean;

    /**
     * 登录bean
     */
    private LoginInfoBean loginInfoBean;
    /**
     * 绑定dialog
     */
    private BindAccountDialog bindAccountDialog;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_verify);
        // Kept so the countdown's onFinish can restore the original colours after onTick has
        // greyed the text.
        getCodeTextColors = mBinding.tvGetCode.getTextColors();

        // Reuses the code-verification layout with bind wording, showing the title and hiding the
        // ll and tvLine2 views.
        mBinding.textCode.setText("绑定手机号");
        mBinding.btnLogin.setText("确认绑定");

        mBinding.tvTitle.setVisibility(View.VISIBLE);
        mBinding.ll.setVisibility(View.GONE);
        mBinding.tvLine2.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loginInfoBean = json;
    }

    @Override
    protected void initEvent() {

        mBinding.rlLeft.setOnClickListener((v) -> {
            finish();
        });
        // Repeats the empty checks even though the watchers below disable the button, then lets
        // checkAccount verify the code and choose the path.
        mBinding.btnLogin.setOnClickListener((v) -> {
            //判断手机号
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }

            //验证码
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(this, getResources().getString(R.string.login_edit_code));
                return;
            }

            //检测账号是否绑定
            checkAccount(mBinding.edit.getText().toString(), mBinding.editCode.getText().toString());
        });

        // Only the phone number is needed to request a code; a successful request starts the
        // countdown.
        mBinding.tvGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            //发送验证码
            equestSendCode(mBinding.edit.getText().toString());
        });

        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when the changed phone text and the current code text
                // are both non-empty. The code watcher below applies the same rule from the other
                // side, so editing either field keeps the button in sync.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends the phone and code to getMobile; the loading dialog is hidden on both success and
     * failure. When ret is false nothing else happens, so the user stays on this screen.
     */
    private void checkAccount(final String mobile, String code) {
        showLoadingDialog();
        UserModel.getInstance().getMobile(mobile, code, new HttpAPIModel.HttpAPIListener<BindUserInfoBean>() {
            @Override
            public void onSuccessResponse(BindUserInfoBean model) {
                hideLoadingDialog();
                if (model.isRet()) {   //账户是否绑定  info==null未绑定   否则已绑定进行选择
                    // For example, null info means the phone is free, so bindTel attaches it. Info
                    // whose uni_id equals the logged-in account's means it is already this user's,
                    // so login proceeds with the original loginInfoBean. Any other uni_id opens
                    // the choice dialog.
                    if (model.getInfo() == null)   //未绑定
                        bindTel(mobile);
                    else {
                        if (model.getInfo().getUni_id().equals(loginInfoBean.getInfo().getUni_id())) //uniId相同，说明是同一个人，无需提示
                            loginSuccess(loginInfoBean);
                        else
                            showBindDialog(mobile, loginInfoBean, model);  //uniId不同，说明不是同一个人，提示选择
                    }
                }
            }

            @Override
            public void onFailResponse(final String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(BindTelActivity.this, msg);
            }
        });
    }

    /**
     * 绑定手机号
     *
     * @param tel 手机号
     */
    private void bindTel(final String tel) {
        // Unlike checkAccount, this shows no loading dialog; a response with ret false is ignored,
        // while a failure only shows its message.
        WXModel.getInstance().bindTel(tel, "", AppClient.getChannelName(this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean model) {
                if (model.isRet()) {
                    loginSuccess(model);
                }
            }

            @Override
            public void onFailResponse(final String msg, int code) {
                ToastKit.showShort(BindTelActivity.this, msg);
            }
        });
    }

    /**
     * 显示绑定提示
     *
     * @param tel  手机号
     * @param loginInfo 登录信息
     * @param info 手机号已绑定的账户信息
     */
    private void showBindDialog(final String tel, final LoginInfoBean loginInfo, final BindUserInfoBean info) {
        // The dialog receives the WeChat profile along with the login info and the phone's current
        // owner.
        bindAccountDialog = new BindAccountDialog(this, tel, loginInfo, info, wxUserInfoBean);
        bindAccountDialog.setListener(new BindAccountDialog.Listener() {
            @Override
            public void onClose() {
                // Clearing both fields fires the watchers with empty text, which disables and
                // greys the confirm button.
                mBinding.edit.setText("");
                mBinding.editCode.setText("");
            }

            @Override
            public void onCombine() {  //合并则退出绑定
                finish();
            }
        });
        bindAccountDialog.show();
    }

    /**
     * 获取验证码
     */
    private void equestSendCode(String phone) {
        showLoadingDialog();
        // The countdown starts only when ret is true, so a rejected or failed request leaves the
        // button usable for another try.
        UserModel.getInstance().getCode(phone, "4", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean model) {
                hideLoadingDialog();
                if (model.isRet()) {
                    ToastKit.showShort(BindTelActivity.this, getString(R.string.login_send_code));
                    countDownTimer.start();
                }
            }

            @Override
            public void onFailResponse(final String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(BindTelActivity.this, msg);
            }
        });
    }

    /**
     * 保存登录信息  跳转页面
     */
    private void loginSuccess(final LoginInfoBean model) {
        // A returning user is stored and sent to the main screen; a first-time user is sent to the
        // info route with the nickname, and nothing is stored here.
        if (!model.isIs_first_login()) {
            // The session id is set on ApiUtil first, then stored user info is cleared and
            // rewritten with this response's user data, level, recommended room and WeChat
            // profile.
            ApiUtil.setSessionId(model.getInfo().getSession_id());
            UserInfoHelper.clearLoginUserInfo(BindTelActivity.this);
            UserInfoHelper.saveLoginUserInfo(BindTelActivity.this, model.getInfo());
            UserInfoHelper.saveMemberLevel(this, model.getLevel());
            UserInfoHelper.saveRecommendRoomId(this, model.getRecommend_room_id());
            UserInfoHelper.saveWXInfo(this, wxUserInfoBean);
            // Only worn equips (state 1) are saved, keyed by the user id as a string. Type 0
            // stores its effect as the head frame and type 2 stores its title as the bubble
            // drawable. For example, type 2, state 1 with user id 42 saves the title under "42".
            // Other types are ignored.
            if (model.getEquips() != null && model.getEquips().size() > 0) {
                for (BroadcastUserDetailsBean.Equip equip : model.getEquips()) {
                    if (equip.getType() == 0 && equip.getState() == 1) {
                        UserInfoHelper.saveSVGAHeadFrame(this, String.valueOf(model.getInfo().getId()), equip.getEffect());
                    } else if (equip.getType() == 2 && equip.getState() == 1) {
                        UserInfoHelper.saveBubbleDrawableName(this, String.valueOf(model.getInfo().getId()), equip.getTitle());
                    }
                }
            }
            //关闭主页面
            ActivityUtil.getInstance().finishActivity(MainActivity.class);
            //去往首页
            AppClient.getInstance().setLogin(true);
            ArouteHelper.main().navigation();
        } else {
            ArouteHelper.info(model.getInfo().getUser_nicename()).navigation();
        }

        // Both branches close this screen once navigation has been started.
        finish();
    }

    /**
     * 验证码 60秒
     */
    private ColorStateList getCodeTextColors;
    /**
     * Runs for 60200 ms with a tick every 1000 ms, and the label is the remaining time divided by
     * 1000 in integer steps. A tick at about 60200 ms left reads 60秒, and one at 59190 ms reads
     * 59秒.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒", millisUntilFinished / 1000));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(BindTelActivity.this, R.color.color_DDDDDD));
            // Disabling the button during the countdown blocks a second code request until
            // onFinish re-enables it.
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(getCodeTextColors);
            mBinding.tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled so that no pending tick or finish callback updates the views after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
