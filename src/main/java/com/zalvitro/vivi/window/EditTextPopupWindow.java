/*
 * Full-screen popup with a title and one edit field for changing a piece of text. The Builder
 * collects the title, starting text and listener, then passes them to the constructor. Each
 * showAtLocation call refills the field with the starting text. Save reports the edited string to
 * OnEditListener and closes only when the text is non-empty and differs from the starting text;
 * cancel closes without reporting.
 */
package com.zalvitro.vivi.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvitro.vivi.R;

/**
 * 编辑框弹窗
 */
public class EditTextPopupWindow extends PopupWindow implements View.OnClickListener {
    private EditText editText;

    private OnEditListener mListener;
    /**
     * Serves two roles: the text placed in the field on each show, and the value Save compares
     * against to skip unchanged edits.
     */
    private CharSequence originalText;

    public void setOnEditListener(OnEditListener listener) {
        this.mListener = listener;
    }

    public EditTextPopupWindow(Context context, CharSequence title, CharSequence text) {

        super(context);

        originalText = text;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.window_edit_text, null);
        View cancel = view.findViewById(R.id.window_cancel_btn);
        cancel.setOnClickListener(this);
        View save = view.findViewById(R.id.window_save_btn);
        save.setOnClickListener(this);
        TextView titleView = view.findViewById(R.id.window_title);
        titleView.setText(title);
        editText = view.findViewById(R.id.window_edit_text);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        // ADJUST_RESIZE lets the popup's layout shrink when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_cancel_btn:
                dismiss();
                break;
            case R.id.window_save_btn:
                String content = editText.getText().toString();
                // Empty text returns without dismissing, so the popup stays open and the listener
                // is not called.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // TextUtils.equals compares character content, so a starting text of "abc" saved
                // as "abc" does nothing and the popup stays open.
                if (TextUtils.equals(content, originalText)) {
                    return;
                }

                // With no listener set, Save still dismisses the popup but reports nothing.
                if (mListener != null)
                    mListener.onSave(editText.getText().toString());

                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Setting the text after super.showAtLocation discards edits left from an earlier showing.
        // A null starting text shows an empty field.
        editText.setText(originalText);
    }


    public interface OnEditListener {
        /**
         * Called only after onClick has confirmed the text is non-empty and changed.
         */
        void onSave(String editStr);
    }

    /**
     * Any value left unset reaches the constructor as null. setTitle(int) resolves the resource
     * through the stored context at the moment it is called.
     */
    public static class Builder {
        private CharSequence mTitle;
        private CharSequence mOriginalText;
        private Context mContext;

        private OnEditListener onEditListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setEditContent(CharSequence content) {
            mOriginalText = content;
            return this;
        }

        public Builder setOnEditListener(OnEditListener listener) {
            onEditListener = listener;
            return this;
        }

        public EditTextPopupWindow build() {
            EditTextPopupWindow editTextPopupWindow = new EditTextPopupWindow(mContext, mTitle, mOriginalText);
            // The listener is attached after construction through the same public setter, which
            // callers can also use later to replace it.
            editTextPopupWindow.setOnEditListener(onEditListener);
            return editTextPopupWindow;
        }
    }
}
