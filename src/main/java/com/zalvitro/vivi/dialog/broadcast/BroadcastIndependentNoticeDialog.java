/*
 * Shows a room announcement in a top-anchored dialog 90% of the screen wide, with the text area
 * capped at 130dp and scrollable past that. The constructor builds the window and binding, and
 * each showDialog call fills in the text, resets the scroll area's height, shows the dialog and
 * clamps the height once layout has run. Tapping the root layout dismisses it.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentNoticeBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.util.DensityUtils;

public class BroadcastIndependentNoticeDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogBroadcastIndependentNoticeBinding binding;

    public BroadcastIndependentNoticeDialog(Activity activity) {
        this.activity = activity;
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_independent_notice, null);
            dialog = new Dialog(activity, R.style.NoTitleNoBackgroundDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            window.setContentView(view);
            WindowManager.LayoutParams params = window.getAttributes();

            double displayWidth = (activity.getResources().getDisplayMetrics().widthPixels);
            // E.g. a 1080 px wide screen gives params.width = (int) (1080 * 0.9) = 972.
            params.width = (int) (displayWidth * 0.9);

            params.gravity = Gravity.TOP;
            window.setAttributes(params);

            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * data must be non-null and data.getInfo() must return non-null, since the announcement text
     * is read from it.
     */
    public void showDialog(BroadcastDetailsBean data) {
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvContent.setText(data.getInfo().getAnnounce());
        // Height goes back to WRAP_CONTENT before each show so an earlier clamp does not cap
        // shorter text, and the posted check measures the new text's natural height.
        binding.scroll.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        binding.scroll.requestLayout();
        if (dialog != null) {
            dialog.show();
        }
        // Posted so it runs after the shown dialog lays out and getHeight holds the measured
        // value; e.g. if the text measures 600 px and 130dp converts to 390 px, the height becomes
        // 390 and the text scrolls within it.
        binding.scroll.post(new Runnable() {
            @Override
            public void run() {
                // Limit the notice area to at most 130dp high
                if (binding.scroll.getHeight() > DensityUtils.dp2px(activity, 130f)) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.scroll.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(activity, 130f);
                    binding.scroll.setLayoutParams(layoutParams);
                }
            }
        });
        binding.cl.setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
