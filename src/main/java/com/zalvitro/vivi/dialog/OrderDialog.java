/*
 * Bottom sheet for placing an order. It shows the item name, cost type, time, stored balance and a
 * quantity the user adjusts, and submitting sends createOrder through PaidanModel. The constructor
 * only stores values. On first show, onCreate fills the views, sizes the window and wires events,
 * in that order. Submit checks the balance, shows a blocking loading dialog and on success stores
 * the reduced balance and closes. Tapping the name fetches the anchor's skills and replaces this
 * dialog with a ChoosePartnerDialog.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.ToastKit;

/**
 * 下单窗口
 *
 */

public class OrderDialog extends Dialog {

    private TextView tvGameName,
            tvDate,
            tvAmount,
            tvCostType,
            btnSubmit;

    private TextView tvLeftDemond;

    private ImageView btnMinus,
            btnPlus,
            btnClose;

    private String gameName;

    /**
     * Expected as a date part, a space, then "hour:minute". The time picker splits on these
     * separators and rewrites only the part after the space.
     */
    private String time;

    /**
     * Quantity sent with the order. The minus button keeps it at 1 or more; the plus button has no
     * upper limit.
     */
    private int amount;

    /**
     * Balance shown with a 钻 suffix and compared against cost on submit.
     */
    private int left_demond;

    private String costType;

    private int id;

    private int cost;

    private int userId;

    /**
     * Used for toasts, the time picker and saving the balance. Tapping the game name casts it to
     * BaseActivity, so that tap works only when the dialog was created with such a context.
     */
    Context mContext;

    public OrderDialog(Context context,
                       String gameName,
                       int cost,
                       String costType,
                       String time,
                       int amount,
                       int left_demond,
                       int id,
                       int userId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.gameName = gameName;
        this.costType = costType;
        this.time = time;
        this.amount = amount;
        this.left_demond = left_demond;
        this.id = id;
        this.cost = cost;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Runs after initView, so the window attributes are applied to a dialog that already has
        // its content set.
        changeDialogStyle();
        initEvent();
    }

    protected void initData() {

    }

    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
        tvDate = (TextView) view.findViewById(R.id.tv_time_pick);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvCostType = (TextView) view.findViewById(R.id.tv_cost_type);

        tvLeftDemond = (TextView) view.findViewById(R.id.tv_left_demond);

        btnMinus = (ImageView) view.findViewById(R.id.btn_minus);
        btnPlus = (ImageView) view.findViewById(R.id.btn_plus);
        btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
        btnClose = (ImageView) view.findViewById(R.id.btn_close);

        tvGameName.setText(gameName);
        tvAmount.setText(amount + "");

        tvLeftDemond.setText(left_demond + "钻");

        tvCostType.setText(costType);

        tvDate.setText(time);
    }

    private void initEvent() {
        btnMinus.setOnClickListener((view) -> {
            // At 1 the minus button does nothing, so the count never drops below 1.
            if (amount > 1) {
                amount--;
                tvAmount.setText(amount + "");
            }
        });

        btnPlus.setOnClickListener((view) -> {
            amount++;
            tvAmount.setText(amount + "");
        });

        btnSubmit.setOnClickListener((view) -> {
            // Compares the balance with cost alone. For example, balance 20 and cost 30 shows the
            // top-up toast and sends nothing.
            if (left_demond < cost) {
                ToastKit.showShort(getContext(), "余额不足，请前往充值");
                return;
            }

            final Dialog dialog = new Dialog(getContext(), R.style.Transparent_Dialog);
            dialog.setContentView(R.layout.dialog_loading);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Not cancelable, so it stays until the request reports success or failure and
            // dismisses it.
            dialog.show();

            // Sends the current id, time and amount, including any changes made with the picker
            // and the +/- buttons.
            PaidanModel.getInstance().createOrder(id, time, amount, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean responseBean) {
                    dialog.dismiss();
                    // When isRet is false, only the loading dialog closes; the order dialog stays
                    // open and no message is shown.
                    if (responseBean.isRet()) {
                        // Stores balance minus cost, e.g. 100 − 30 saves 70. The left_demond field
                        // itself is left unchanged.
                        UserInfoHelper.saveDemond(mContext, left_demond - cost);
                        cancel();
                        ToastKit.showShort(getContext(), "下单成功");
                    }
                }

                @Override
                public void onFailResponse(String errorMsg, int code) {
                    dialog.dismiss();
                    ToastKit.showShort(mContext, errorMsg);
                }
            });
        });

        btnClose.setOnClickListener((view) -> {
            cancel();
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a 24-hour picker preset to the hour and minute parsed from the current
                // time string. A time string without a space or colon therefore throws when this
                // is tapped.
                new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int h, int m) {
                        // Keeps the date part and appends the picked values without zero padding.
                        // For example, hour 9 and minute 5 give "<date> 9:5".
                        time = time.split(" ")[0] + " " + h + ":" + m;
                        tvDate.setText(time);
                    }
                }, Integer.parseInt(time.split(" ")[1].split(":")[0]), Integer.parseInt(time.split(" ")[1].split(":")[1]), true).show();
            }
        });

        tvGameName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).showLoadingDialog();
                PaidanModel.getInstance().getAnchorSkillsList(userId, new HttpAPIModel.HttpAPIListener<SkillsBean>() {
                    @Override
                    public void onSuccessResponse(SkillsBean skillsBean) {
                        ((BaseActivity) mContext).hideLoadingDialog();
                        if (skillsBean.isRet()) {
                            // Closes this dialog before showing the partner choice, so only the
                            // new dialog remains.
                            cancel();
                            new ChoosePartnerDialog(mContext, skillsBean.getInfo()).show();
                        }
                    }

                    @Override
                    public void onFailResponse(String errorMsg, int code) {
                        ((BaseActivity) mContext).hideLoadingDialog();
                        ToastKit.showShort(mContext, errorMsg);
                    }
                });
            }
        });
    }

    private void changeDialogStyle() {

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Full screen width in pixels from ScreenUtil, with height wrapping the content.
                layoutParams.width = ScreenUtil.getScreenWidthPx(mContext);
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * These setters only update fields. The text views read the fields once, in initView during
     * onCreate, so a change made after the first show is not displayed. Cost and balance still
     * feed the submit check.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setLeft_demond(int left_demond) {
        this.left_demond = left_demond;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }
}
