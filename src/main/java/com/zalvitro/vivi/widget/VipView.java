package com.zalvitro.vivi.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalvitro.vivi.activity.mine.member.MemberDiscountsActivity;

import java.util.Locale;

/**
 * A badge over the main screen that counts down to the end of the beginner member offer and opens
 * that offer when tapped. It starts hidden; destroy() removes it, and so does the end of the
 * countdown.
 */
public class VipView extends AppCompatTextView {
    private CountDownTimer timer;

    public VipView(Activity activity) {
        super(activity);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackgroundColor(Color.parseColor("#8835F3"));
        setOnClickListener(v -> MemberDiscountsActivity.actionStart(activity));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // Above the tab bar and the 动态 tab's 发布 button, which both sit at the bottom right.
        params.setMargins(0, 0, pad, (int) (128 * density));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
        hide();
    }

    /** endTime is in milliseconds since the epoch. */
    public void setEndTime(long endTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(Math.max(0, endTime - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long left) {
                long s = left / 1000;
                setText(String.format(Locale.CHINA, "会员特惠 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                destroy();
            }
        };
        timer.start();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
