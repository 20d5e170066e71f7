/*
 * Shows a centred notice that cannot be cancelled, with an optional title, a message and one
 * confirm button. The dialog is built on the first show from the layout it shares with the
 * two-button dialog, and the two-button row is hidden here. Later shows reuse it and only replace
 * the texts and the listener. Tapping confirm calls the listener, if one is set, and then
 * dismisses.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.vivi.R;

public class BroadcastYesDialog {
    private Dialog dialog;
    private TextView tvDialogContent;
    private TextView tvDialogTitle;
    private TextView btnConfirm;
    private LinearLayout llYesAndNo;
    private LinearLayout llYes;
    private OnClickConfirmListener onClickConfirmListener;


    /**
     * 展示dialog
     */
    public void show(Context context, String title, String content, OnClickConfirmListener onClickConfirmListener) {
        // The dialog is built only once, so the context and screen width of the first call decide
        // its owner and size for every later show.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.NoTitleDialog);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_broadcast_yes_no);
            initUI();
            WindowManager.LayoutParams params = window.getAttributes();
            // Three quarters of the screen width: a screen 1080 px wide gives 810 px.
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.75D);
            window.setAttributes(params);
        }
        setOnClickConfirmListener(onClickConfirmListener);
        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);
        llYesAndNo.setVisibility(View.GONE);
        llYes.setVisibility(View.VISIBLE);
        // An empty or null title hides the title row, so the message stands alone.
        if (TextUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
        }
        // Each show replaces the previous click handler with one that reads the current listener
        // field when tapped.
        initEvent();
        // show dialog
        dialog.show();
    }

    private void initUI() {
        tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
        btnConfirm = dialog.findViewById(R.id.btn_confirm1);
        llYesAndNo = dialog.findViewById(R.id.ll_yes_and_no);
        llYes = dialog.findViewById(R.id.ll_yes);
    }


    /**
     * tvDialogContent is only assigned on the first show, so call this after it. The setText
     * variants below check for null and do nothing before then.
     */
    public void setAlign(int gravity) {
        tvDialogContent.setGravity(gravity);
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
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTextStart() {
        if (tvDialogContent != null)
            tvDialogContent.setGravity(Gravity.START);
    }

    public void setTextEnd() {
        if (tvDialogContent != null)
            tvDialogContent.setGravity(Gravity.END);
    }

    public void setTextCenter() {
        if (tvDialogContent != null)
            tvDialogContent.setGravity(Gravity.CENTER);
    }

    public interface OnClickConfirmListener {
        void onConfirm();
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }
}
