/*
 * Bottom sheet for choosing WeChat Pay or Alipay and confirming an order with a displayed total.
 * The radio group updates mPayWay as the selection changes, and getPayWay reads it. The order
 * button forwards its click to the OnPopItemClick listener without closing the sheet.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogSelectPayTypeBinding;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.NumberUtils;

public class SelectPayTypeDialog extends Dialog implements View.OnClickListener {
    /**
     * Values held in mPayWay. They are static and not final, so one change would affect every
     * instance.
     */
    protected static int WXPAY = 0;
    protected static int ALIYPAY = 1;

    private Context context;
    private DialogSelectPayTypeBinding mBinding;
    private String name = "";
    private float price;

    private OnPopItemClick onPopItemClick;

    public void setOnPopItemClick(OnPopItemClick onPopItemClick) {
        this.onPopItemClick = onPopItemClick;
    }

    /**
     * Starts as WXPAY, so getPayWay reports WeChat until the user changes the selection, whatever
     * the layout checks initially.
     */
    private int mPayWay = WXPAY;

    public SelectPayTypeDialog(Context context, float price, String name) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        // initView gets price and name as arguments because it runs before these fields are
        // assigned.
        initView(price, name);
        this.price = price;
        this.name = name;
    }

    private void initView(float price, String name) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_pay_type, null, false);
        setContentView(mBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height wrapping the
        // content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        mBinding.payWayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                // Any other checked id, including none (-1), leaves mPayWay at its previous value.
                if (id == R.id.pay_we_chat) {
                    mPayWay = WXPAY;
                }
                if (id == R.id.pay_a_li) {
                    mPayWay = ALIYPAY;
                }
            }
        });
        // The price is formatted with the pattern " 0.00" into the venue_all_price string.
        mBinding.tvPayMoney.setText(context.getResources().getString(R.string.venue_all_price, NumberUtils.formatNumber(price, " 0.00")));
        LogHelper.d("price", "传过来的price==================" + price);
        mBinding.btnOrder.setOnClickListener(this);
    }

    public int getPayWay() {
        return mPayWay;
    }

    public void setPayPrice(float price) {
        this.price = price;
        // Only refreshes the shown total; mPayWay and the listener are untouched.
        if (mBinding.tvPayMoney != null) {
            mBinding.tvPayMoney.setText(context.getResources().getString(R.string.venue_all_price, NumberUtils.formatNumber(price, " 0.00")));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_order) {
            // There is no null check here, so setOnPopItemClick must be called before the order
            // button can be clicked. The sheet is not dismissed here.
            onPopItemClick.onPopItemClick(view);
        }
    }
}
