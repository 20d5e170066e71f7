/*
 * Lets the logged-in user set a new password. The screen shows the user's id and keeps the confirm
 * button greyed and unclickable until the trimmed input is 6 to 12 characters long; a click then
 * sends that text through UserModel. BaseActivity's initView, initData and initEvent hooks share
 * mBinding, so initView must set the binding before the other two read it. A loading dialog covers
 * the request, and the screen closes only when the server reports success.
 */
package com.zalvitro.vivi.activity.mine.system;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityModificationBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

public class ModificationActivity extends BaseActivity {

    private ActivityModificationBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modification);
        mBinding.head.tvCenter.setText("修改密码");
    }

    @Override
    protected void initData() {
        //将用户id展示出来
        mBinding.tvId.setText(String.valueOf(UserInfoHelper.getLoginUserInfo(this).getUni_id()));
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        // The text is trimmed before sending, and the 6 to 12 length rule below counts the
        // trimmed text.
        mBinding.tvConfirm.setOnClickListener(view -> sendPassWord(mBinding.edit.getText().toString().trim()));
        // This must come after setOnClickListener, because setting a click listener makes a view
        // clickable again. In this order the button starts disabled until the text watcher enables
        // it.
        mBinding.tvConfirm.setClickable(false);
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is counted after trimming. "  abc123  " has length 6 and enables the
                // button, while 13 characters or only spaces (length 0) disable it.
                int length = editable.toString().trim().length();
                if (length >= 6 && length <= 12) {
                    mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(ModificationActivity.this, R.drawable.bg_login_out_confirm));
                    mBinding.tvConfirm.setClickable(true);
                } else {
                    mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(ModificationActivity.this, R.drawable.bg_login_out));
                    mBinding.tvConfirm.setClickable(false);
                }
            }
        });
    }

    /**
     * 发送修改密码请求
     *
     * @param password 密码
     */
    private void sendPassWord(String password) {
        showLoadingDialog();
        UserModel.getInstance().modification("", password, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                // The dialog is hidden before this check, so it closes whatever the result. The
                // toast and finish only run when isRet is true.
                if (bean.isRet()) {
                    ToastKit.showShort(ModificationActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String handleMsg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(ModificationActivity.this, handleMsg);
            }
        });
    }
}
