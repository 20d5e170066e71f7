/*
 * Shows a full-width dialog at the bottom of the screen. It holds an agreement line whose title
 * opens an in-app web page, a call button labelled with the per-minute price, and a cancel button.
 * The caller supplies both button actions through setters, which must run before the first show
 * because onCreate attaches whatever listeners are set at that moment.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;

public class ConversationDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener onCancelListener;
    private View.OnClickListener onCallListener;
    private TextView tvAgreement;
    private TextView tvCancel;
    private TextView tvConversation;
    private LinearLayout ll_all_read;
    private LinearLayout ll_clear_message;
    private int cast;

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnCallListener(View.OnClickListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    /**
     * cast is the per-minute price shown on the call button.
     */
    public ConversationDialog(Context mContext, int cast) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;
        this.cast = cast;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { //系统自动调用onCreate
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_conversation);
        setCanceledOnTouchOutside(true);
        initView();
        changeDialogStyle();
        initEvent();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvConversation = findViewById(R.id.tv_conversation);
        tvAgreement = findViewById(R.id.tv_agreement);
        SpannableString spannableString = new SpannableString("本人已阅读并同意《用户通话协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ArouteHelper.h5("http://api.app.example/web/chat_agreement").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9449F3"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers characters 8 through 15, the bracketed title that ends the 16-character
        // text; changing the text means changing these offsets.
        spannableString.setSpan(clickableSpan, 8, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets a tap on the span reach its onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        // %s formats the int in decimal, so a cast of 30 gives 语音(30钻石/分钟).
        tvConversation.setText(String.format("语音(%s钻石/分钟)",cast));
    }

    /**
     * Anchors the window to the bottom edge, full width and as tall as its content; skipped if the
     * window or its attributes are null.
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Listeners are read once here. A setter called after creation does not change these views,
     * and a null listener gives no click action.
     */
    private void initEvent() {
        tvCancel.setOnClickListener(onCancelListener);
        tvConversation.setOnClickListener(onCallListener);
    }


}
