/*
 * Builds one full-width bottom sheet in the constructor and keeps it, so the same dialog and the
 * view placed in its frame survive between showDialog calls. The constructor inflates the layout,
 * binds it, sizes the window and only then wires the buttons, because initEvent reads the binding.
 * Submit calls the listener and closes the sheet; Reset calls the listener and leaves it open so
 * the user can keep editing.
 */
package com.zalvitro.vivi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogSpeedDatingFiltersBinding;

/**
 * Bottom sheet of the speed-dating screen that hosts a caller-supplied filter view and reports
 * Reset and Submit through onClickListener.
 */
public class SpeedDatingFiltersDialog {

    private Dialog dialog;

    private DialogSpeedDatingFiltersBinding binding;

    private onClickListener onClickListener;

    public SpeedDatingFiltersDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_speed_dating_filters, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dims the screen behind the sheet to half darkness.
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Sets the width to the full display width in pixels so the sheet spans the screen
            // edge to edge.
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        // Must run after the binding is made, since it attaches listeners to the bound views.
        initEvent();
    }

    public void showDialog() {
        if (dialog != null) dialog.show();
    }

    /**
     * Only one child is kept; a new view replaces any earlier one.
     */
    public void addFrameLayout(View childView) {
        if (binding.frameLayout.getChildCount() > 0) binding.frameLayout.removeAllViews();
        binding.frameLayout.addView(childView);
    }

    private void initEvent() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) onClickListener.onSubmit();
                // Submit closes the sheet after the listener has run.
                dismiss();
            }
        });

        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset does not dismiss, so the cleared filters stay visible.
                if (onClickListener != null) onClickListener.onReset();
            }
        });
    }

    /**
     * dismiss() keeps the dialog and its frame content, so showDialog() can show it again.
     */
    public void dismiss() {
        // The isShowing check makes dismiss a no-op when the sheet is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The listener can be set or replaced at any time, since the click handlers read this field
     * when tapped.
     */
    public void setOnClickListener(SpeedDatingFiltersDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onReset();

        void onSubmit();
    }
}
