/*
 * Full-screen payment chooser whose visible part is a bottom area. It shows a price, optionally
 * with a struck-through original price and a discount line, and reports the chosen method as
 * PAY_ALI or PAY_WECHAT. Releasing a touch above the bottom area closes it. The buy button calls
 * the listener for the checked radio button, then closes. Everything is built in the constructor,
 * so the price setters and listener work before or after show.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogPayBinding;
import com.zalvitro.vivi.util.MoneyHelper;

public class PayDialog extends Dialog {
    private Context mContext;
    private DialogPayBinding mBinding;

    /**
     * Values passed to onPay. They identify the method, not the radio button ids.
     */
    public final static int PAY_ALI = 0;
    public final static int PAY_WECHAT = 1;

    public interface OnPayListener {
        void onPay(int payWay);
    }

    private OnPayListener onPayListener;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        setContentView(view);
        mBinding = DataBindingUtil.bind(view);
        // The window fills the screen, so this listener on the root stands in for
        // cancel-on-outside-touch. Only an ACTION_UP above the bottom area's top edge dismisses.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 底部区域的上边界
                    int finalY = mBinding.llBottom.getTop();
                    int y = (int) motionEvent.getY();
                    if (y < finalY) {
                        // 点击底部区域以外时关闭
                        dismiss();
                    }
                }
                // Returning true on ACTION_DOWN is what lets the root receive the later ACTION_UP
                // that this check needs.
                return true;
            }
        });
        initView();
        initEvent();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setWindowAnimations(R.style.down_in_and_out_anim);
    }

    private void initView() {
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public void setMoney(double money) {
        // A zero amount leaves the views unchanged, including any original price shown by
        // setCouponsMoney.
        if (money == 0) {
            return;
        }
        // Hides the original-price line, since a plain price has no discount.
        mBinding.tvOriginalMoney.setVisibility(View.GONE);
        mBinding.tvMoney.setText(String.format(mContext.getString(R.string.pay_money), MoneyHelper.double2StringUp(money)));
    }

    public void setCouponsMoney(double oldPrice, double couponsRate) {
        // A zero original price returns early and leaves both text views as they were.
        if (oldPrice == 0) {
            return;
        }
        mBinding.tvOriginalMoney.setText(String.format(mContext.getString(R.string.pay_money), MoneyHelper.double2StringUp(oldPrice)));
        mBinding.tvOriginalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        mBinding.tvOriginalMoney.setVisibility(View.VISIBLE);
        // For oldPrice 100 and couponsRate 0.8, the formatter gets 8.0 for the discount and 80.0
        // for the price. The original 100 stays visible, struck through.
        mBinding.tvMoney.setText(String.format(" %s折 ￥%s", MoneyHelper.double2StringSelfDecimals(10 * couponsRate), MoneyHelper.double2StringUp(oldPrice * couponsRate)));
    }

    private void initEvent() {
        mBinding.tvBuy.setOnClickListener(v -> {
            // If neither option is checked, no case matches and the dialog still closes without
            // calling the listener.
            switch (mBinding.payWayGroup.getCheckedRadioButtonId()) {
                case R.id.pay_ali:
                    if (onPayListener != null) {
                        onPayListener.onPay(PAY_ALI);
                    }
                    break;
                case R.id.pay_wechat:
                    if (onPayListener != null) {
                        onPayListener.onPay(PAY_WECHAT);
                    }
                    break;
            }
            dismiss();
        });
    }
}
