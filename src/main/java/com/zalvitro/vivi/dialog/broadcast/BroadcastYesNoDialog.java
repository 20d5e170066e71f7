/*
 * Shows a centred confirm/cancel prompt that cannot be cancelled, built from the same layout as
 * the one-button dialog with the single-button row hidden. The dialog is created on the first show
 * and reused after that. Each show sets the message, the button labels and the listener. Either
 * button calls the listener's matching method and then dismisses, and since cancelling is off,
 * these buttons are the only way the user closes it.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.vivi.R;

public class BroadcastYesNoDialog {
    private Dialog dialog;
    private TextView tvDialogContent;
    private TextView tvDialogTitle;
    private TextView btnConfirm;
    private TextView btnCancel;
    private LinearLayout llYesAndNo;
    private LinearLayout llYes;
    private OnClickConfirmListener onClickConfirmListener;
    /**
     * Default labels, used until setPositiveBtnString or setCancelBtnString change them. A change
     * only takes effect on the next show call, not on a dialog already on screen.
     */
    private String confirmBtnString = "确定";
    private String cancelBtnString = "取消";

    public void setPositiveBtnString(String positiveBtnString) {
        this.confirmBtnString = positiveBtnString;
    }

    public void setCancelBtnString(String cancelBtnString) {
        this.cancelBtnString = cancelBtnString;
    }

    /**
     * 展示dialog
     */
    public void show(Context context, String title, String content, OnClickConfirmListener onClickConfirmListener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.NoTitleDialog);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_broadcast_yes_no);
            initUI();
            WindowManager.LayoutParams params = window.getAttributes();
            // 75% of the screen width measured on the first show: 720 px gives 540 px.
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.75D);
            window.setAttributes(params);
        }
        setOnClickConfirmListener(onClickConfirmListener);
        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);

        btnConfirm.setText(confirmBtnString);
        btnCancel.setText(cancelBtnString);

        llYesAndNo.setVisibility(View.VISIBLE);
        llYes.setVisibility(View.GONE);

        // The title row is hidden on every show, so the title argument is set on the view but
        // never visible.
        tvDialogTitle.setVisibility(View.GONE);

        // Each show replaces both click handlers; they read the listener field when tapped.
        initEvent();
        // show dialog
        dialog.show();
    }

    private void initUI() {
        tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
        btnConfirm = dialog.findViewById(R.id.btn_confirm);
        btnCancel = dialog.findViewById(R.id.btn_cancel);
        llYesAndNo = dialog.findViewById(R.id.ll_yes_and_no);
        llYes = dialog.findViewById(R.id.ll_yes);
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onCancel();
                }
                dismiss();
            }
        });
    }


    public void dismiss() {
        // The null check makes dismiss before the first show do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnClickConfirmListener {
        void onConfirm();
        void onCancel();
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }
}
