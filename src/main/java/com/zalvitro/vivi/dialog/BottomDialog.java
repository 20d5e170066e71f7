/*
 * Shows a full-width sheet pinned to the bottom of the screen with a WeChat row and a QQ row, and
 * forwards taps on them to a DialogBottomClick. onCreate sets the layout, looks up the two rows,
 * attaches their handlers and then sizes the window.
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
 * 底部弹窗
 */
public class BottomDialog extends Dialog {
    private LinearLayout wechat_ll;
    private LinearLayout qq_ll;

    /**
     * May be set at any time before a tap, since the handlers read the field when clicked; with
     * none set, taps do nothing. A tap does not dismiss the dialog.
     */
    public void setDialogBottomClick(DialogBottomClick dialogBottomClick) {
        this.dialogBottomClick = dialogBottomClick;
    }

    private DialogBottomClick dialogBottomClick;

    public BottomDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because findViewById searches it.
        setContentView(R.layout.dialog_bottom);
        initView();
        initClick();
        changeDialogStyle();
    }

    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.BOTTOM;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void initClick() {
        wechat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBottomClick != null) {
                    dialogBottomClick.onWechatClick();
                }
            }
        });

        qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBottomClick != null) {
                    dialogBottomClick.onQqClick();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView() {
        wechat_ll = findViewById(R.id.wechat_ll);
        qq_ll = findViewById(R.id.qq_ll);
    }

    /**
     * One method per row, each called from that row's click handler on the main thread.
     */
    public interface DialogBottomClick {
        void onWechatClick();

        void onQqClick();
    }
}
