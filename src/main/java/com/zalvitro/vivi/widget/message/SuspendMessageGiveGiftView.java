package com.zalvitro.vivi.widget.message;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;

/**
 * A gift button floating over a private chat. A tap opens the gift sheet aimed at the chat's
 * peer; what is given goes to the listener.
 */
public class SuspendMessageGiveGiftView extends AppCompatImageView {
    private final FragmentActivity activity;

    /** targetId must be the peer's numeric user id. */
    public SuspendMessageGiveGiftView(FragmentActivity activity, String targetId, String title,
                                      BroadcastGiftDialog.OnBroadcastGiftListener listener) {
        super(activity);
        this.activity = activity;
        setImageResource(R.mipmap.icon_xiaoxi_liwu);
        setOnClickListener(v -> {
            BroadcastGiftDialog dialog = new BroadcastGiftDialog();
            dialog.setOnBroadcastGiftListener(listener);
            dialog.showDialog(activity.getSupportFragmentManager(), Integer.parseInt(targetId), title);
        });
    }

    public void show() {
        if (getParent() == null) {
            int size = (int) (56 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
        }
        setVisibility(VISIBLE);
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
