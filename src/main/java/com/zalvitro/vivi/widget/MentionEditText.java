/*
 * Reports the field's length to one listener through a text watcher, and lets setObject swap a run
 * of coloured mention texts at the end. Spans of a private type mark what setObject appended, so
 * the next call finds that text, deletes it and then appends the new list.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.AddFriendBean;

import java.util.List;

/**
 * An input that reports its length on every change and shows mentioned friends ("@name ") in
 * colour at the end of the text.
 */
public class MentionEditText extends AppCompatEditText {

    public interface OnKeyCountListener {
        void onKeyCount(int count);
    }

    /** Marks the text that setObject added, so the next call can take it out again. */
    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }

    /**
     * While this is null, edits are not reported.
     */
    private OnKeyCountListener onKeyCountListener;

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This runs after every edit, including each delete and append inside setObject, so
            // one setObject call can report several counts, the last being the final length.
            @Override
            public void afterTextChanged(Editable s) {
                if (onKeyCountListener != null) {
                    onKeyCountListener.onKeyCount(s.length());
                }
            }
        });
    }

    public void setOnKeyCountListener(OnKeyCountListener onKeyCountListener) {
        this.onKeyCountListener = onKeyCountListener;
    }

    /** Replaces the mentions added before with the texts of these friends. */
    public void setObject(List<AddFriendBean> objects) {
        Editable text = getText();
        if (text == null) return;
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            int start = text.getSpanStart(span);
            // getSpanStart gives -1 for a span that is no longer attached, so the delete is
            // skipped for it and only the span is removed.
            if (start >= 0) {
                text.delete(start, text.getSpanEnd(span));
            }
            text.removeSpan(span);
        }
        int color = ContextCompat.getColor(getContext(), R.color.color_8835F3);
        for (AddFriendBean bean : objects) {
            String mention = bean.getObjectText();
            // Null or empty texts get no span and add nothing.
            if (mention == null || mention.isEmpty()) continue;
            int start = text.length();
            text.append(mention);
            // An input filter such as a maximum length can cut or drop the appended text, so the
            // span covers only what went in, and none is set if nothing did.
            if (text.length() > start) {
                // With exclusive bounds, text typed right before or after a mention neither takes
                // its colour nor is deleted with it on the next call.
                text.setSpan(new MentionSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Moves the cursor to the end, so typing continues after the mentions.
        setSelection(text.length());
    }
}
