/*
 * Wraps a plain Dialog as a full-width bottom sheet. Its body is a view the caller supplies,
 * placed into a frame, and its reset and submit buttons report to a listener. The constructor
 * inflates and binds the layout, sizes the window and wires the buttons, so the object is ready
 * once built. Callers then add content, set the listener and call showDialog. Submit notifies the
 * listener and closes the sheet; reset only notifies.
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
import com.zalvitro.vivi.databinding.DialogNearAnchorFiltersBinding;

public class NearAnchorFiltersDialog {

    private Activity activity;

    private Dialog dialog;

    private DialogNearAnchorFiltersBinding binding;

    /**
     * Null until setOnClickListener runs, and both button handlers check for null. A submit click
     * before a listener is set still closes the sheet.
     */
    private onClickListener onClickListener;

    public NearAnchorFiltersDialog(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_near_anchor_filters, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        // Binding the same inflated root that became the content view means the bound views are
        // the ones on screen; initEvent needs this binding to exist.
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window takes the display's full pixel width, so the sheet spans edge to edge,
            // and BOTTOM gravity pins it to the bottom.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        showUI();
        if (dialog != null) dialog.show();
    }

    private void showUI() {

    }

    /**
     * 添加内容布局
     *
     * @param childView 子view
     */
    public void addFrameLayout(View childView) {
        // Keeps at most one child: a later call replaces the earlier view instead of stacking it.
        if (binding.frameLayout.getChildCount() > 0) binding.frameLayout.removeAllViews();
        binding.frameLayout.addView(childView);
    }

    /**
     * 设置事件监听
     */
    private void initEvent() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) onClickListener.onSubmit();
                // Dismiss runs after the callback, so the listener still sees the dialog open.
                dismiss();
            }
        });

        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike submit, reset does not dismiss the sheet.
                if (onClickListener != null) onClickListener.onReset();
            }
        });
    }

    /**
     * 隐藏弹窗
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // dismiss() keeps the dialog and its frame content, so showDialog() can show it again.
            dialog.dismiss();
        }
    }

    /**
     * 添加点击事件
     *
     * @param onClickListener 点击事件
     */
    public void setOnClickListener(NearAnchorFiltersDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {

        /**
         * 重置
         */
        void onReset();

        /**
         * 提交
         */
        void onSubmit();
    }
}
