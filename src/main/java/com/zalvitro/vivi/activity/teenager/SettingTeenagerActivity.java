/*
 * Collects a teenager-mode password through a verification-code input and submits it to switch the
 * mode on or off. The injected teenager value picks the direction in initData. With 1 the mode is
 * being closed, so a single entry is sent at once. With any other value it is being opened, so the
 * first entry is stored and a matching second entry is required. sendPassword calls
 * UserModel.openTeenager with value, stores the returned user info and member level, posts a
 * sticky TeenagerEvent so the opening screen can refresh, and finishes.
 */
package com.zalvitro.vivi.activity.teenager;

import androidx.databinding.DataBindingUtil;

import com.jkb.vcedittext.VerificationAction;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySettingTeenagerPasswordBinding;
import com.zalvitro.vivi.event.TeenagerEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置青少年密码|关闭青少年密码
 */
public class SettingTeenagerActivity extends BaseActivity{

    private ActivitySettingTeenagerPasswordBinding mBinding;
    /**
     * Filled from the "teenager" Intent extra by ARouter injection; it stays 0 when nothing sets
     * it, which initData treats as opening the mode.
     */
    int teenager;
    /**
     * True once an entry has been stored in the open flow, or from the start in the close flow;
     * the next completed entry is then submitted rather than stored.
     */
    private boolean isFirst;  //是否为第二次输入
    private String teenagerPasswordFirst;  //第一次输入的密码
    private boolean isClose;   //是否为关闭
    /**
     * Mode sent to openTeenager: 0 when closing and 1 when opening, set in initData.
     */
    private int value;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.editVer.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // First completed entry in the open flow: remember it, relabel the screen for
                // confirmation and clear the boxes so the user retypes it.
                if (!isFirst) {
                    //输入再次确认密码
                    teenagerPasswordFirst = String.valueOf(s);
                    mBinding.tvInput.setText(getString(R.string.again_password));
                    mBinding.tvSet.setText(getString(R.string.confirm_password));
                    mBinding.editVer.setText("");
                    isFirst = true;
                } else {
                    // When opening, submit only if the second entry equals the first. On a
                    // mismatch the boxes are cleared and the stored first entry is kept, so the
                    // user retries only the confirmation.
                    if (!isClose) {
                        //表示是第二次输入的密码
                        if (!String.valueOf(s).equals(teenagerPasswordFirst)) {
                            ToastKit.showShort(SettingTeenagerActivity.this, "两次输入密码不一致");
                            mBinding.editVer.setText("");
                        } else {
                            //发送设置青少年密码接口
                            sendPassword(String.valueOf(s));
                        }

                    } else {
                        //发送关闭青少年密码接口
                        sendPassword(String.valueOf(s));
                    }
                    // Runs after every second-stage entry, including a mismatch.
                    hideSoftKeyboard();
                }

            }

        });
    }

    /**
     * Submits the password with value. On failure only the loading dialog is hidden and the server
     * message shown, so the user can type again on this screen.
     */
    private void sendPassword(String s) {
        showLoadingDialog();
        UserModel.getInstance().openTeenager(value,s, new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean data) {
                hideLoadingDialog();
                // User info is stored before the event is posted, so TeenagerActivity, which
                // rereads mode from UserInfoHelper when the sticky event arrives, sees the new
                // state.
                UserInfoHelper.saveLoginUserInfo(SettingTeenagerActivity.this, data.getInfo());
                UserInfoHelper.saveMemberLevel(SettingTeenagerActivity.this, data.getLevel());
                //发送青少年模式开关的改变
                EventBus.getDefault().postSticky(new TeenagerEvent());
                finish();

            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SettingTeenagerActivity.this,msg);
            }
        });
    }

    @Override
    protected void initData() {
        // Needs mBinding from initView and teenager already injected. Example: teenager=1 sets
        // value=0 and both flags, so a single completed entry goes straight to sendPassword.
        if (teenager == 1) {
            //表示关闭青少年模式
            value=0;
            isFirst = true;
            isClose = true;
            mBinding.tvSet.setText(getString(R.string.close_teenager));
            mBinding.tvInput.setText(getString(R.string.four_password));
        }else {
            //表示开启青少年模式
            value=1;
            mBinding.tvSet.setText(getString(R.string.setting_password));
        }

    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_teenager_password);
        mBinding.head.tvCenter.setText(getString(R.string.teenager_mode));
        // Raises the soft keyboard on the code input so entry can start immediately.
        showSoftInputFromWindow(mBinding.editVer);
    }
}
