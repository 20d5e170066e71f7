package com.zalvitro.vivi.pay;

import android.app.Activity;
import android.app.Dialog;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.PayH5Bean;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.ToastKit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays an order (its order_sn) with WeChat Pay or Alipay. The pay request is fetched from the
 * server for the order and handed to the payment app; the result goes to the PayListener, or is
 * shown as a toast when the screen set none.
 */
public class PayManager {
    private static final String TAG = "PayManager";

    private final Activity mActivity;
    private PayListener mPayListener;

    public interface PayListener {
        void onPaySuccess();

        void onPayFail(String errorMsg);
    }

    public PayManager(Activity activity) {
        mActivity = activity;
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    /** The result, delivered on the screen's thread. */
    private final PayListener mResult = new PayListener() {
        @Override
        public void onPaySuccess() {
            mActivity.runOnUiThread(() -> {
                if (mPayListener != null) {
                    mPayListener.onPaySuccess();
                } else {
                    ToastKit.showShort(mActivity, "支付成功");
                }
            });
        }

        @Override
        public void onPayFail(String errorMsg) {
            mActivity.runOnUiThread(() -> {
                if (mPayListener != null) {
                    mPayListener.onPayFail(errorMsg);
                } else {
                    ToastKit.showShort(mActivity, errorMsg);
                }
            });
        }
    };

    public void weChatPay(String orderSn) {
        UserModel.getInstance().getPayWeChatLink(orderSn, new HttpAPIModel.HttpAPIListener<PayH5Bean>() {
            @Override
            public void onSuccessResponse(PayH5Bean result) {
                if (!result.isRet()) {
                    mResult.onPayFail(result.getErrMsg());
                    return;
                }
                try {
                    WeChatPayUtil.getInstance().pay(mActivity, new JSONObject(result.getInfo()), mResult);
                } catch (JSONException | NullPointerException e) {
                    LogHelper.e(TAG, "bad WeChat pay request: " + result.getInfo());
                    mResult.onPayFail("支付失败");
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                mResult.onPayFail(msg);
            }
        });
    }

    /**
     * showLoading shows a loading dialog while the order's pay string is fetched. The Alipay app
     * SDK is not part of this app, so the order can't be paid here and ends unpaid.
     */
    public void aliPay(String orderSn, boolean showLoading) {
        final Dialog loading = showLoading ? new Dialog(mActivity, R.style.Transparent_Dialog) : null;
        if (loading != null) {
            loading.setContentView(R.layout.dialog_loading);
            loading.setCanceledOnTouchOutside(false);
            loading.show();
        }
        UserModel.getInstance().getPayAliLink(orderSn, new HttpAPIModel.HttpAPIListener<PayH5Bean>() {
            @Override
            public void onSuccessResponse(PayH5Bean result) {
                dismiss(loading);
                if (!result.isRet()) {
                    mResult.onPayFail(result.getErrMsg());
                } else {
                    LogHelper.e(TAG, "no Alipay SDK for order " + orderSn);
                    mResult.onPayFail("支付宝支付暂不可用");
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                dismiss(loading);
                mResult.onPayFail(msg);
            }
        });
    }

    private void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && !mActivity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
