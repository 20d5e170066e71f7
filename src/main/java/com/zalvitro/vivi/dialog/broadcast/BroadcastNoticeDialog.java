/*
 * Builds one centered, background-less popup in the constructor and reuses it; showDialog fills
 * the title and announcement from the room details and shows it. A tap on the content or outside
 * it closes the popup.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastNoticeBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;

/**
 * Popup of a normal room that shows its title and announcement at 90% of the screen width; a tap
 * closes it.
 */
public class BroadcastNoticeDialog {
    private Dialog dialog;
    private DialogBroadcastNoticeBinding binding;

    public BroadcastNoticeDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_notice, null);
        // The style gives no title bar and no window background, so the layout draws the whole
        // look.
        dialog = new Dialog(activity, R.style.NoTitleNoBackgroundDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // 90% of the screen width, truncated to int: 1080 px gives 972 px.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        binding = DataBindingUtil.bind(view);
    }

    /**
     * data and its getInfo() must not be null.
     */
    public void showDialog(BroadcastDetailsBean data) {
        binding.tvTitle.setText(data.getInfo().getTitle());
        // Lets a long announcement scroll inside the text view instead of stretching the popup.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvContent.setText(data.getInfo().getAnnounce());
        // A tap anywhere on the content closes the popup; outside taps close it through
        // setCanceledOnTouchOutside.
        binding.getRoot().setOnClickListener(v -> dismiss());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
