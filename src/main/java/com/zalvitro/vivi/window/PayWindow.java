/*
 * Full-screen payment popup that shows a price and a group of payment-method radio buttons over a
 * translucent gray background. Pressing the order button first passes the view to an optional
 * OnPopItemClick, then reads the checked radio button and shows a toast naming the chosen method
 * with the price, or a prompt when none is checked. The popup stays open after ordering. Releasing
 * a touch above the content panel dismisses it.
 */
package com.zalvitro.vivi.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.WindowPayBinding;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.util.ToastKit;

public class PayWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    private OnPopItemClick onPopItemClick;
    private WindowPayBinding mBinding;
    /**
     * Kept only for the toast text in onClick, where it is appended as a plain integer.
     */
    private int price;

    public void setOnPopItemClick(OnPopItemClick onPopItemClick) {
        this.onPopItemClick = onPopItemClick;
    }

    public PayWindow(Context activity, int payType, int payPrice) {
        super(activity);
        this.mContext = activity;
        this.price = payPrice;
        View view = LayoutInflater.from(activity).inflate(R.layout.window_pay, null);

        setContentView(view);
        mBinding = DataBindingUtil.bind(view);

        // The price is joined to the resource label as a plain integer with no formatting: 30
        // gives the label followed by "30".
        mBinding.tvPayMoney.setText(activity.getResources().getString(R.string.tv_pay_price) + payPrice);
        mBinding.btnOrder.setOnClickListener(this);

        // Only a release above uiLayout's top dismisses; the handler returns true, so every touch
        // reaching the root is consumed either way.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    int height = mBinding.uiLayout.getTop();
                    int y = (int) motionEvent.getY();
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.gray_translucent)));
    }

    @Override
    public void onClick(View view) {
        // The listener runs before the payment-method check, so it fires even when no method is
        // selected.
        if (onPopItemClick != null) {
            onPopItemClick.onPopItemClick(view);
        }

        int id = mBinding.payWayGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.pay_we_chat:
                //微信支付
                ToastKit.showShort(mContext, "微信支付" + price);
                break;
            case R.id.pay_a_li:
                //支付宝
                ToastKit.showShort(mContext, "支付宝支付" + price);
                break;
            // RadioGroup returns -1 when nothing is checked, which lands here.
            default:
                ToastKit.showShort(mContext, R.string.tips_please_select_payment_method);
                break;
        }
    }
}
