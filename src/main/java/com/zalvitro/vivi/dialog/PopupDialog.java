/*
 * Small popup anchored at the top right with two actions: mark all as read and clear messages.
 * Each forwards its click to a listener the caller supplies. Layout, placement and listeners are
 * applied in onCreate, which runs when the dialog is first shown.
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
import android.widget.LinearLayout;

import com.zalvitro.vivi.R;

/**
 * 通知页面 右上角更多
 *
 */
public class PopupDialog extends Dialog {

    private Context mContext;

    private LinearLayout ll_all_read, ll_clear_message;

    /**
     * Must be set before the first show. initEvent copies them onto the rows once, in onCreate, so
     * setting them later does not reach the rows.
     */
    private View.OnClickListener onAllReadListener, onClearMessageListener;

    public PopupDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    public void setOnAllReadListener(View.OnClickListener onAllReadListener) {
        this.onAllReadListener = onAllReadListener;
    }

    public void setOnClearMessageListener(View.OnClickListener onClearMessageListener) {
        this.onClearMessageListener = onClearMessageListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more);
        setCanceledOnTouchOutside(true);
        initView();
        changeDialogStyle();
        initEvent();
    }

    private void initView() {
        ll_all_read = (LinearLayout) findViewById(R.id.ll_all_read);
        ll_clear_message = (LinearLayout) findViewById(R.id.ll_clear_message);
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Pins the popup to the top-right corner. The margins are fractions of the screen
                // size, as WindowManager.LayoutParams defines them, keeping the popup off the
                // edges.
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.verticalMargin = (float) 0.0542;
                layoutParams.horizontalMargin = (float) 0.0587;
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initEvent() {
        // A null listener leaves its row with no click action.
        ll_all_read.setOnClickListener(onAllReadListener);
        ll_clear_message.setOnClickListener(onClearMessageListener);
    }
}
