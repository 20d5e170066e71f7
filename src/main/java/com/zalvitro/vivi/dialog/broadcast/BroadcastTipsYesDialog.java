/*
 * Shows a single-button, non-cancelable tip dialog at three quarters of the screen width. The
 * dialog and its views are built lazily on the first show with that call's context and reused
 * afterwards. Each show resets the title, content, button text and listener. The confirm button
 * calls the listener and then dismisses.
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

public class BroadcastTipsYesDialog {

    private Dialog dialog;

    private TextView tvDialogTitle, tvDialogContent, btnConfirm;
    private LinearLayout llYesAndNo, llYes;

    public void show(Context context, String title, String content, String yes,OnClickConfirmListener listener) {
        // Created once, so later calls reuse it even when a different context is passed. Width
        // example: a 1080-pixel-wide screen gives (int) (1080 * 0.75) = 810.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.NoTitleDialog);
            // Not cancelable, so the back key and outside taps do not close it and the confirm
            // button is the user's way out.
            dialog.setCancelable(false);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setContentView(R.layout.dialog_broadcast_tips_yes);
            initUI();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75); // 宽度
            dialogWindow.setAttributes(lp);
        }
        setOnClickConfirmListener(listener);
        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);
        btnConfirm.setText(yes);
        // Forces the single-button row to show and the two-button row to hide in the shared
        // layout.
        llYesAndNo.setVisibility(View.GONE);
        llYes.setVisibility(View.VISIBLE);
        // An empty or null title hides the title view.
        if (TextUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
        }
        // Re-registers the click handler on every show; it reads the listener field at click time,
        // so each call only replaces an identical handler.
        initEvent();
        dialog.show();
    }



    private void initUI() {
        tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvDialogContent =  dialog.findViewById(R.id.tv_dialog_content);
        btnConfirm =  dialog.findViewById(R.id.btn_confirm1);
        llYesAndNo =  dialog.findViewById(R.id.ll_yes_and_no);
        llYes =  dialog.findViewById(R.id.ll_yes);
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


    /**
     * Does nothing before the first show, since dialog is still null then.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * 设置内容显示
     */
    public void setTextStart() {
        // The views exist only after the first show, so alignment set earlier is skipped; call
        // this after show for it to take effect.
        if (tvDialogContent != null) {
            tvDialogContent.setGravity(Gravity.START);
        }
    }


    /**
     * 设置内容显示
     */
    public void setTextEnd() {
        if (tvDialogContent != null) {
            tvDialogContent.setGravity(Gravity.END);
        }
    }


    /**
     * 设置内容显示
     */
    public void setTextCenter() {
        if (tvDialogContent != null) {
            tvDialogContent.setGravity(Gravity.CENTER);
        }
    }

    private OnClickConfirmListener onClickConfirmListener;

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onConfirm();
    }

}
