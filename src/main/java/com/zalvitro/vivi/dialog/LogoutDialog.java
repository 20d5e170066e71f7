/*
 * Builds a confirmation dialog with a title, tip text, positive and negative buttons and a close
 * button, placed near the top of the screen. init() must be called before any setter, because it
 * inflates the layout and looks up the views. setPositiveButton and setNegativeButton dereference
 * the buttons without a null check. The text setters instead do nothing when their view is missing
 * or the text is empty.
 */
package com.zalvitro.vivi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvitro.vivi.R;

public class LogoutDialog extends Dialog {

    private Context context;

    private TextView positiveButton;
    private TextView negativeButton;
    private TextView tvTips;
    private TextView tvTitle;


    public LogoutDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }


    /**
     * The context is cast to Activity to read its display, so it must be one.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_logout, null);
        this.setContentView(view);

        // The close button only dismisses the dialog; it calls neither of the two button
        // listeners.
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutDialog.this.dismiss();
            }
        });

        this.positiveButton = (TextView) view.findViewById(R.id.logout_pos);
        this.negativeButton = (TextView) view.findViewById(R.id.logout_neg);
        this.tvTips = (TextView) view.findViewById(R.id.tv_tips);
        this.tvTitle = (TextView) view.findViewById(R.id.title_tv);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.TOP);
        wl.y = 200;
        //获取当前Activity的屏幕
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        //距顶部为屏幕高度的20%
        wl.y = (int) (display.getHeight() * 0.2);
        // The window uses top gravity plus a y offset of 20% of the display height. For example, a
        // 1920 px tall display places the dialog 384 px below the top.
        window.setAttributes(wl);
    }

    /**
     * Null or empty text leaves the layout's default text in place.
     */
    public void setTips(String text) {
        if (tvTips != null && !TextUtils.isEmpty(text))
            tvTips.setText(text);
    }

    public void setTvTitle(String text) {
        if (tvTitle != null && !TextUtils.isEmpty(text))
            tvTitle.setText(text);
    }

    public void setButtonText(String possitiveText, String negativeText) {
        if (positiveButton != null && !TextUtils.isEmpty(possitiveText))
            positiveButton.setText(possitiveText);
        if (negativeButton != null && !TextUtils.isEmpty(negativeText))
            negativeButton.setText(negativeText);
    }

    /**
     * The given listener replaces the button's click handling. The dialog does not dismiss itself
     * on these buttons, so the listener must close it if needed.
     */
    public void setPositiveButton(View.OnClickListener listener) {
        this.positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(View.OnClickListener listener) {
        this.negativeButton.setOnClickListener(listener);
    }

}
