/*
 * Builds a short toast but does not show it, so the caller must call show().
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with dark text on a white rounded card, for the dark room screens.
 */
public class WhiteToast {

    public static Toast makeText(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 12);
        // Horizontal padding is twice the 12 dp vertical padding, giving a wide pill shape with
        // the 20 dp corner radius.
        view.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.dp2px(context, 20));
        view.setBackground(bg);
        // setView makes the toast draw this TextView in place of the standard toast layout.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centred on the screen with no x or y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
