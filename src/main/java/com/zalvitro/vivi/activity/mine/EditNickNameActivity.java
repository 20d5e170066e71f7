/*
 * Edits one of four profile fields, chosen by type: 1 nickname, 2 signature, 3 weight, 4 height.
 * initView sets the title and the character limit max. initData shows the matching input and
 * counter and fills in the stored value. initEvent wires a save button that sends the text through
 * UserModel with the matching listener, and text watchers that show that button only while the
 * field has text and refresh the "n/max" counter. Every step branches on type, so type must be set
 * before initView runs.
 */
package com.zalvitro.vivi.activity.mine;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityEditNickNameBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.user.UserInfoHelper;

public class EditNickNameActivity extends BaseActivity {

    private ActivityEditNickNameBinding mBinding = null;
    /**
     * Character limit for the current type, set in initView. For a type outside 1–4 it stays 0,
     * and a LengthFilter of 0 then accepts no input at all.
     */
    private int max;
    /**
     * Package-visible so the ARouter injector can write it from the "type" extra.
     */
    int type;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> {
            finish();
        });

        // The loading dialog is shown first and the chosen listener hides it on success or
        // failure. Weight and height are trimmed and then get a unit appended, e.g. " 70 " is sent
        // as "70kg" and "175" as "175cm".
        mBinding.head.barRightBtn.setOnClickListener(v -> {
            showLoadingDialog();
            if (type == 1) {
                UserModel.getInstance().nickName(mBinding.edit.getText().toString().trim(), new NickNameListener(this));
            } else if (type == 2) {
                UserModel.getInstance().signature(mBinding.editSignature.getText().toString().trim(), new SignatureListener(this));
            } else if (type == 3) {
                UserModel.getInstance().weight(mBinding.edit.getText().toString().trim() + "kg", new WeightListener(this));
            } else if (type == 4) {
                UserModel.getInstance().height(mBinding.edit.getText().toString().trim() + "cm", new HeightListener(this));
            }
        });

//        设置个性签名字数监听
        mBinding.editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    notifySave(true);
                } else {
                    notifySave(false);
                }
                mBinding.tvSignatureCount.setText(s.length() + "/" + max);
            }
        });

//        设置昵称字数监听
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    notifySave(true);
                } else {
                    notifySave(false);
                }
                mBinding.tvCount.setText(s.length() + "/" + max);
            }
        });
    }

    /**
     * true shows the header button with the save label; false removes it from the layout.
     */
    private void notifySave(boolean b) {
        if (b) {
            mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
            mBinding.head.barRightBtn.setText("保存");
        } else {
            mBinding.head.barRightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Each branch shows one input and its counter and hides the other pair. The signature uses
        // editSignature and tvSignatureCount; the other types share edit and tvCount.
        if (type == 1) {
            mBinding.edit.setVisibility(View.VISIBLE);
            mBinding.editSignature.setVisibility(View.GONE);
            mBinding.tvCount.setVisibility(View.VISIBLE);
            mBinding.tvSignatureCount.setVisibility(View.GONE);
            mBinding.edit.setText(UserInfoHelper.getLoginUserInfo(this).getUser_nicename());
            mBinding.tvCount.setText(mBinding.edit.getText().length() + "/" + max);

        } else if (type == 2) {
            mBinding.edit.setVisibility(View.GONE);
            mBinding.editSignature.setVisibility(View.VISIBLE);
            mBinding.tvCount.setVisibility(View.GONE);
            mBinding.tvSignatureCount.setVisibility(View.VISIBLE);
            mBinding.editSignature.setText(UserInfoHelper.getLoginUserInfo(this).getMemo());

            // This counter is taken from the stored memo, not from the field. It falls back to
            // "0/max" when the user info or the memo is null.
            if (UserInfoHelper.getLoginUserInfo(this) != null && UserInfoHelper.getLoginUserInfo(this).getMemo() != null) {
                mBinding.tvSignatureCount.setText(UserInfoHelper.getLoginUserInfo(this).getMemo().length() + "/" + max);
            } else {
                mBinding.tvSignatureCount.setText("0/" + max);
            }

        } else if (type == 3) {

            mBinding.edit.setVisibility(View.VISIBLE);
            mBinding.editSignature.setVisibility(View.GONE);
            mBinding.tvCount.setVisibility(View.VISIBLE);
            mBinding.tvSignatureCount.setVisibility(View.GONE);
            // Weight accepts decimals, e.g. "65.5" exactly fills the four-character limit. The new
            // LengthFilter replaces the one set in initView, with the same limit.
            mBinding.edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mBinding.edit.setHint("kg");
            mBinding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
            mBinding.tvCount.setText(mBinding.edit.getText().length() + "/" + max);

            // The stored weight is copied in only when it is non-empty and not the placeholder
            // 未填写. Otherwise the field stays blank and shows the kg hint.
            if (!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo(this).getWeight()) && !UserInfoHelper.getLoginUserInfo(this).getWeight().equals("未填写"))
                mBinding.edit.setText(UserInfoHelper.getLoginUserInfo(this).getWeight());

        } else if (type == 4) {

            mBinding.edit.setVisibility(View.VISIBLE);
            mBinding.editSignature.setVisibility(View.GONE);
            mBinding.tvCount.setVisibility(View.VISIBLE);
            mBinding.tvSignatureCount.setVisibility(View.GONE);
            mBinding.edit.setHint("cm");
            // Height accepts whole numbers only, so with max 3 it takes at most three digits.
            mBinding.edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});

            mBinding.tvCount.setText(mBinding.edit.getText().length() + "/" + max);

            // Same check as for weight: a blank value or the 未填写 placeholder leaves the field
            // empty.
            if (!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo(this).getHeight()) && !UserInfoHelper.getLoginUserInfo(this).getHeight().equals("未填写"))
                mBinding.edit.setText(UserInfoHelper.getLoginUserInfo(this).getHeight());
        }
    }

    @Override
    protected void initView() {
        // The layout must be inflated before the binding's title and filter can be set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name);
        if (type == 1) {
            max = 10;
            mBinding.head.tvCenter.setText("编辑昵称");
        } else if (type == 2) {
            max = 100;
            mBinding.head.tvCenter.setText("个性名称");
        } else if (type == 3) {
            max = 4;
            mBinding.head.tvCenter.setText("体重");
        } else if (type == 4) {
            max = 3;
            mBinding.head.tvCenter.setText("身高");
        }
        // This limit applies only to the shared edit field, e.g. type 1 caps a nickname at 10
        // characters.
        mBinding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }
}
