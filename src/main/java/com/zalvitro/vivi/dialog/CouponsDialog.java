/*
 * Builds and shows a fresh coupon notice each time show is called, reusing the two-button confirm
 * layout and replacing its title, text and button labels. The confirm button calls the listener
 * first and then dismisses; the cancel button only dismisses. Nothing is kept between calls except
 * the dialog field, which points at the latest dialog.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvitro.vivi.R;

/**
 * Tells the user that coupons were received: "去查看" reports onConfirm, "关闭" only closes.
 * Shares the layout of the two-button confirm dialog.
 */
public class CouponsDialog {
    private Dialog dialog;

    public void show(Context context, OnClickConfirmListener onClickConfirmListener) {
        dialog = new Dialog(context, R.style.NoTitleDialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_broadcast_yes_no);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 75% of the screen width, truncated to int: on a 1080 px wide screen that
        // is 810 px.
        params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.75D);
        window.setAttributes(params);

        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText("优惠券");
        ((TextView) dialog.findViewById(R.id.tv_dialog_content)).setText("您获得了新的优惠券，已放入背包");
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnConfirm.setText("去查看");
        btnCancel.setText("关闭");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the confirm button then just closes the dialog.
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Has a single method so a caller can pass a lambda for the "去查看" action.
     */
    public interface OnClickConfirmListener {
        void onConfirm();
    }
}
