/*
 * Builds its dialog lazily on the first show and reuses it afterwards, updating the title, hint,
 * listener and click handlers on every call. Both buttons call the current listener and then close
 * the dialog; the dialog cannot be cancelled any other way, so exactly one of onConfirm or
 * onCancel is reported per close by button.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.vivi.R;

/**
 * Two-button dialog with a text field (the room password): confirm hands the typed text to the
 * listener, cancel reports onCancel; both close the dialog.
 */
public class BroadcastEditTextYesNoDialog {
    private Dialog dialog;
    private TextView tvDialogTitle;
    private EditText etDialogContent;
    private TextView btnConfirm;
    private TextView btnCancel;
    private OnClickConfirmListener onClickConfirmListener;

    /**
     * content is shown as the field's hint.
     */
    public void show(Context context, String title, String content, OnClickConfirmListener onClickConfirmListener) {
        // Only the first call builds the dialog and finds its views; later calls reuse them, so
        // the context of later calls is not used.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.NoTitleDialog);
            // Not cancelable, so back-press and outside taps do not close it; the dialog closes
            // only through the two buttons or dismiss.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_broadcast_edit_text_yes_no);
            tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
            etDialogContent = dialog.findViewById(R.id.et_dialog_content);
            btnConfirm = dialog.findViewById(R.id.btn_confirm);
            btnCancel = dialog.findViewById(R.id.btn_cancel);
            WindowManager.LayoutParams params = window.getAttributes();
            // 75% of the screen width, truncated to int: 1080 px gives 810 px.
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.75D);
            window.setAttributes(params);
        }
        this.onClickConfirmListener = onClickConfirmListener;
        tvDialogTitle.setText(title);
        etDialogContent.setHint(content);
        // Clears text left from the previous show, so only the hint appears.
        etDialogContent.setText("");
        // Runs on every show; setOnClickListener replaces the earlier handlers rather than adding
        // to them.
        initEvent();
        dialog.show();
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    // Passes the raw text, which may be empty; checking it is left to the
                    // listener.
                    onClickConfirmListener.onConfirm(etDialogContent.getText().toString());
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
        // No isShowing check; Dialog.dismiss on a closed dialog has no effect.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnClickConfirmListener {
        void onConfirm(String result);

        void onCancel();
    }
}
