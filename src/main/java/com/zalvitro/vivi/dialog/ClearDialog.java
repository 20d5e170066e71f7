/*
 * Shows a centered, content-sized dialog with cancel and confirm text views whose click actions
 * are supplied by the caller. onCreate sets the layout, looks up both views, sizes the window and
 * only then attaches the listeners. The setters must therefore be called before the dialog is
 * first shown; a listener set later is not attached.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.vivi.R;

public class ClearDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener onCancelListener;
    private View.OnClickListener onSureListener;
    private TextView tvCancel;
    private TextView tvSure;
    private LinearLayout ll_all_read;
    private LinearLayout ll_clear_message;

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnSureListener(View.OnClickListener onSureListener) {
        this.onSureListener = onSureListener;
    }


    public ClearDialog(Context mContext) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { //系统自动调用onCreate
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        changeDialogStyle();
        initEvent();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
    }

    /**
     * Both window dimensions become WRAP_CONTENT so the dialog takes the size of its layout,
     * centered; nothing changes if the window or its attributes are null.
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * A null listener leaves that view with no click action.
     */
    private void initEvent() {
        tvCancel.setOnClickListener(onCancelListener);
        tvSure.setOnClickListener(onSureListener);
    }


}
