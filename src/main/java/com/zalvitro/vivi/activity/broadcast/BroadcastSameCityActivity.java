/*
 * Screen for sending a same-city broadcast that costs diamonds. initView caps the message at 20
 * characters, and initData loads the cost and the user's balance into needDiamond and hasDiamond.
 * initEvent wires the send button, the live character counter, the tvInvest link and the back
 * arrow. The send handler relies on the sensitive-word list that initData sets up, and it
 * subtracts the cost from the shown balance after each accepted send.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastSamecityBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastConfigBean;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

public class BroadcastSameCityActivity extends BaseActivity {
    /**
     * Assigned in initView; initData's callback and every listener in initEvent read views through
     * it, so initView has to run first.
     */
    ActivityBroadcastSamecityBinding mBinding;
    /**
     * Balance shown in tvOwnDiamond, loaded from getReset_demonds and afterwards only updated
     * locally: with a balance of 50 and a cost of 10, one accepted send shows 40 without asking
     * the server again. Stays 0 if the config call fails or returns isRet false.
     */
    int hasDiamond;
    /**
     * Cost per broadcast from the config's getDemond; while it is 0 (no config yet), an accepted
     * send leaves hasDiamond unchanged.
     */
    int needDiamond;

    @Override
    protected void initView() {
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_samecity);
        mBinding.head.tvCenter.setText(getResources().getString(R.string.main_fate_broadcast));

        // setMaxEms only bounds the field's width; the LengthFilter is what stops text beyond 20
        // characters, matching the "/20" counter.
        mBinding.edtBroadcastContent.setMaxEms(20);
        mBinding.edtBroadcastContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // Must be initialised before the send handler calls replaceSensitiveWord on the message.
        SensitiveWordsUtils.init(this);
        BroadcastModel.getInstance().getBroadcastConfig(new HttpAPIModel.HttpAPIListener<BroadcastConfigBean>() {
            @Override
            public void onSuccessResponse(BroadcastConfigBean broadcastConfigBean) {
                hideLoadingDialog();
                // A response with isRet false leaves both counts at 0 and both labels untouched,
                // and shows no message.
                if (broadcastConfigBean.isRet()) {
                    hasDiamond = broadcastConfigBean.getInfo().getReset_demonds();
                    needDiamond = broadcastConfigBean.getInfo().getDemond();
                    mBinding.tvCostDiamond.setText(String.valueOf(needDiamond));
                    mBinding.tvOwnDiamond.setText(String.valueOf(hasDiamond));
                }
            }

            @Override
            public void onFailResponse(String failMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(BroadcastSameCityActivity.this, failMessage);
            }
        });
    }


    @Override
    protected void initEvent() {
        mBinding.btnSendBroadcast.setOnClickListener(v -> {
            // Only a completely empty field is rejected; text made only of spaces passes and is
            // sent.
            if (mBinding.edtBroadcastContent.getText().toString().length() == 0) {
                ToastKit.showShort(BroadcastSameCityActivity.this, getResources().getString(R.string.not_send_null_message));
            } else {
                showLoadingDialog();
                // The server receives the text with sensitive words masked by "*", not the raw
                // input.
                BroadcastModel.getInstance().sentBroadcastToCity(
                        SensitiveWordsUtils.replaceSensitiveWord(mBinding.edtBroadcastContent.getText().toString(), "*"),
                        new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean baseBean) {
                                hideLoadingDialog();
                                if (baseBean.isRet()) {
                                    ToastKit.showShort(BroadcastSameCityActivity.this, getResources().getString(R.string.send_success));
                                    // Local bookkeeping only; the balance is not fetched again
                                    // after sending.
                                    hasDiamond -= needDiamond;
                                    mBinding.tvOwnDiamond.setText("" + hasDiamond);
                                    // Clearing the field also fires afterTextChanged, which resets
                                    // the counter to "0/20".
                                    mBinding.edtBroadcastContent.setText("");
                                }
                            }

                            @Override
                            public void onFailResponse(String failMessage, int errorCode) {
                                hideLoadingDialog();
                                ToastKit.showShort(BroadcastSameCityActivity.this, failMessage);
                            }
                        });
            }
        });

        mBinding.edtBroadcastContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current character count, e.g. 7 typed characters give "7/20"; the
                // LengthFilter keeps the count at 20 or below.
                mBinding.tvWordLimit.setText(s.length() + "/20");

            }
        });

        mBinding.tvInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouteHelper.resource(1).navigation();
            }
        });

        mBinding.head.llLeft.setOnClickListener(v -> finish());
    }

}
