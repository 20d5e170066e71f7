/*
 * Collects three text fields (edtBank, edtBankCard, edtName) and submits them through
 * UserModel.bindBank, enabling the submit button only while all three are non-empty. bind disables
 * the button. initEvent attaches an identical watcher to each field and then the click handler. A
 * response with isRet true posts a BindPayEvent carrying 1 on the default EventBus; if the
 * fragment is still attached to an activity, it also shows a toast and finishes that activity. A
 * failure response shows the error text.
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
import com.zalvitro.vivi.databinding.FragmentBindBankpayBinding;
import com.zalvitro.vivi.event.BindPayEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
public class BindBankPayFragment extends BaseFragment {

    private FragmentBindBankpayBinding mBinding;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bind_bankpay;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
        // Disabled up front because all three fields start empty; only the watchers enable it
        // again.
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
        // The three watchers share one condition over all three fields, so the result does not
        // depend on which field changed last.
        mBinding.edtBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: bank and card filled but name empty fails the last test, giving the
                // light background and a disabled button; typing into the name field then passes
                // every check, and the gradient background and enabled state are applied together.
                if (mBinding.edtBank.getText().toString() != null  && !mBinding.edtBank.getText().toString().equals("") && mBinding.edtBankCard.getText().toString() != null && !mBinding.edtBankCard.getText().toString().equals("") && mBinding.edtName.getText().toString() != null && !mBinding.edtName.getText().toString().equals("")) {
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

        // Second copy of the same check, so any edit to the card field re-evaluates all three
        // fields.
        mBinding.edtBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.edtBank.getText().toString() != null  && !mBinding.edtBank.getText().toString().equals("") && mBinding.edtBankCard.getText().toString() != null && !mBinding.edtBankCard.getText().toString().equals("") && mBinding.edtName.getText().toString() != null && !mBinding.edtName.getText().toString().equals("")) {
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

        // Third copy, on the name field; changing the condition means changing all three copies
        // the same way.
        mBinding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.edtBank.getText().toString() != null  && !mBinding.edtBank.getText().toString().equals("") && mBinding.edtBankCard.getText().toString() != null && !mBinding.edtBankCard.getText().toString().equals("") && mBinding.edtName.getText().toString() != null && !mBinding.edtName.getText().toString().equals("")) {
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

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Argument order is card text, then bank text, then name, which is not the order
                // in which the watchers are attached.
                UserModel.getInstance().bindBank(mBinding.edtBankCard.getText().toString(), mBinding.edtBank.getText().toString(),
                        mBinding.edtName.getText().toString(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean responseBean) {
                                // When isRet is false the callback ends silently, with no event
                                // and no toast.
                                if (responseBean.isRet()) {
                                    // Posted before the activity check, so subscribers learn of
                                    // the binding even if the fragment has been detached; 1 marks
                                    // the bank form, against 0 from the Alipay form.
                                    EventBus.getDefault().post(new BindPayEvent(1));
                                    Activity activity = getActivity();
                                    // A null activity means the fragment is no longer attached, so
                                    // the toast and the finish are skipped.
                                    if (activity == null) {
                                        return;
                                    }
                                    ToastKit.showShort(activity, "绑定成功");
                                    activity.finish();
                                }
                            }

                            @Override
                            public void onFailResponse(String errMsg, int errCode) {
                                // Only the message is shown; errCode is ignored.
                                ToastKit.showShort(getContext(), errMsg);
                            }
                        });
            }
        });
    }
}
