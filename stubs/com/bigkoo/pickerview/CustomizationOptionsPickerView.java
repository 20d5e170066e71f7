// Stand-in for Android-PickerView's options picker (CustomizationOptionsPickerView): a bottom sheet
// over a tinted screen with a cancel / confirm bar and a wheel of the options; confirm reports the
// chosen index to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class CustomizationOptionsPickerView {
    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mWheel;

    private CustomizationOptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The wheel is the platform NumberPicker rather than the library's own WheelView, so the
        // Builder's divider, row-spacing, centre-label and outer-text settings change nothing.
        mWheel = new NumberPicker(context);
        mWheel.setBackgroundColor(builder.bgColor);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setWrapSelectorWheel(false);
        // Below Android 10 the wheel keeps the platform's text size and colour, since NumberPicker
        // only has setTextSize and setTextColor from API 29, while the library applies them on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            mWheel.setTextColor(builder.textColorCenter);
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundId);
        root.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                mDialog.dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        panel.setBackgroundColor(builder.bottomBgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(builder.cancelText, 0xFF057DFF);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView submit = button("确定", builder.submitColor);
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
            }
        });
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(mWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog.setContentView(root);
        mDialog.setCancelable(true);
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(mBuilder.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.titleSize);
        int padding = (int) (15 * mBuilder.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        return button;
    }

    public void setPicker(List<?> options) {
        String[] values = new String[Math.max(1, options.size())];
        values[0] = "";
        for (int i = 0; i < options.size(); i++) {
            values[i] = String.valueOf(options.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(values.length - 1);
        mWheel.setDisplayedValues(values);
        mWheel.setValue(Math.max(0, Math.min(mBuilder.selectOption, values.length - 1)));
    }

    public void show() {
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The sheet shows and hides without the library's slide-in and slide-out animation.
        mDialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int contentTextSize = 18;
        private String cancelText = "取消";
        private boolean outSideCancelable = true;
        private int bgColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int submitColor = 0xFF057DFF;
        private int bottomBgColor = 0xFFFFFFFF;
        private int titleSize = 18;
        private int textColorCenter = 0xFF2A2A2A;
        private int selectOption;
        private int backgroundId = 0xB2000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** The wheel draws every row at the content size. */
        public Builder setOutTextSize(int size) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        /** The wheel has the platform's one divider style. */
        public Builder setDividerType(WheelView.DividerType dividerType) {
            return this;
        }

        /** The wheel keeps the platform's divider colour. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setBottomBgColor(int color) {
            bottomBgColor = color;
            return this;
        }

        /** The picker shows no title text. */
        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setSelectOptions(int option) {
            selectOption = option;
            return this;
        }

        /** The wheel keeps the platform's row spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /** The options carry no unit labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        public CustomizationOptionsPickerView build() {
            return new CustomizationOptionsPickerView(this);
        }
    }
}
