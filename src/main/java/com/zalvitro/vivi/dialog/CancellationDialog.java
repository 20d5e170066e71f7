/*
 * Shows a centered, full-width confirmation dialog with a cancel button and a call button, whose
 * click handlers are supplied by the caller; tapping outside closes it.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvitro.vivi.R;

/**
 * <pre>
 *     desc   : 注销账号的dialog
 * </pre>
 */
public class CancellationDialog extends Dialog {

    private View.OnClickListener onCancelListener;
    private View.OnClickListener onCallListener;

    private TextView tvCancel;
    private TextView tvSure;

    private Context mContext;

    public CancellationDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    /**
     * 设置取消按钮回调监听
     *
     * @param listener
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        this.onCancelListener = listener;
    }

    /**
     * 设置拨打电话按钮回调监听
     *
     * @param listener
     */
    public void setOnCallListener(View.OnClickListener listener) {
        this.onCallListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_cancellation);
        this.setCanceledOnTouchOutside(true);

        initView();
        changeDialogStyle();
        initEvent();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
    }

    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * A listener left null gives that button no action, and neither button closes the dialog
     * unless its listener does so.
     */
    private void initEvent() {
        tvCancel.setOnClickListener(onCancelListener);
        tvSure.setOnClickListener(onCallListener);
    }
}
