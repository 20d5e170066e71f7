/*
 * Collects two text fields and submits them through UserModel.bindAli, keeping the submit button
 * disabled until both fields are non-empty. bind disables the button first. initEvent then
 * attaches one text watcher per field; each watcher re-checks both fields and switches the
 * button's background and enabled state together. On a response with isRet true, a BindPayEvent
 * carrying 0 is posted on the default EventBus, a toast is shown and the host activity is
 * finished; a failure response shows the error text.
 */
package com.zalvitro.vivi.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentBindAlipayBinding;
import com.zalvitro.vivi.event.BindPayEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝
 */
public class BindAliPayFragment extends BaseFragment {

    private FragmentBindAlipayBinding mBinding;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bind_alipay;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
        // Starts disabled because both fields are empty when the view is first bound; the watchers
        // below are the only place it is enabled again.
        mBinding.btnSubmit.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
        // Reads the field texts only at tap time, and the button can only be tapped while the
        // watchers have enabled it.
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edtBankCard text is the first argument and edtName the second.
                UserModel.getInstance().bindAli(mBinding.edtBankCard.getText().toString(),
                        mBinding.edtName.getText().toString(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean responseBean) {
                                // A response with isRet false does nothing here: no event, no
                                // toast and no finish.
                                if (responseBean.isRet()) {
                                    // Posted before the context check, so subscribers learn of the
                                    // binding even if the fragment has lost its context; the 0
                                    // tells this form apart from the bank form, which posts 1.
                                    EventBus.getDefault().post(new BindPayEvent(0));
                                    // The toast and the finish both need a context, and the
                                    // context is cast to Activity so the hosting screen can be
                                    // closed.
                                    if (getContext() != null) {
                                        ToastKit.showShort(getContext(), "绑定成功");
                                        ((Activity) getContext()).finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailResponse(String errMsg, int errCode) {
                                // Shows the error message passed to the callback; errCode is not
                                // used.
                                ToastKit.showShort(getContext(), errMsg);
                            }
                        });
            }
        });

        // Each of the two watchers checks both fields, not just its own, so the button reflects
        // their combined state whichever field the user edits.
        mBinding.edtBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: name "A" with edtBankCard empty gives the light background and a
                // disabled button; typing one character into edtBankCard makes both fields
                // non-empty, so the button gets the gradient background and is enabled.
                if (mBinding.edtBankCard.getText().toString() != null && !mBinding.edtBankCard.getText().toString().equals("") && mBinding.edtName.getText().toString() != null && !mBinding.edtName.getText().toString().equals("")) {
                    mBinding.btnSubmit.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_24dp);
                    mBinding.btnSubmit.setEnabled(true);
                } else {
                    mBinding.btnSubmit.setBackgroundResource(R.drawable.bg_radius_light_purple_24dp);
                    mBinding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the watcher above, attached to the second field so that clearing either
        // field disables submit again.
        mBinding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.edtBankCard.getText().toString() != null && !mBinding.edtBankCard.getText().toString().equals("") && mBinding.edtName.getText().toString() != null && !mBinding.edtName.getText().toString().equals("")) {
                    mBinding.btnSubmit.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_24dp);
                    mBinding.btnSubmit.setEnabled(true);
                } else {
                    mBinding.btnSubmit.setBackgroundResource(R.drawable.bg_radius_light_purple_24dp);
                    mBinding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
