/*
 * Text field that treats inserted tags as single units. addAtSpan writes a tag and covers it with
 * a PublishContentTextSpan through makeSpan, with UnSpanText carrying the start, end and stored
 * text between them. onTextChanged watches for one-character deletions at a span's end and then
 * removes the rest of that tag. The first addAtSpan keeps the existing text after the new tag,
 * while the second replaces the whole content.
 */
package com.zalvitro.vivi.widget.contentEditText;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContentEditText extends AppCompatEditText {
    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addAtSpan(String prefix, String text) {
        StringBuilder showContent = new StringBuilder();
        showContent.delete(0, showContent.length());
        if (!TextUtils.isEmpty(prefix)) {
            showContent.append(prefix).append(text).append(" ");
        } else {
            showContent.append(text).append(" ");
        }
        getText().insert(0, showContent.toString());
        SpannableString spannableString = new SpannableString(getText());
        int cursor = showContent.toString().length();
        UnSpanText unSpanText = new UnSpanText(0, cursor, showContent.toString());
        makeSpan(spannableString, unSpanText);

        this.setText(spannableString);
        this.setSelection(cursor);
        showContent.setLength(0);
    }

    public void addAtSpan(String prefix, String text, String suffix) {
        StringBuilder showContent = new StringBuilder();
        showContent.delete(0, showContent.length());
        if (!TextUtils.isEmpty(prefix)) {
            showContent.append(prefix).append(text).append(" ");
        } else {
            showContent.append(text).append(" ");
        }
        showContent.append(suffix);

        SpannableString spannableString = new SpannableString(showContent);
        int cursor = showContent.toString().length();
        UnSpanText unSpanText = new UnSpanText(0, text.length() + 1, text);
        makeSpan(spannableString, unSpanText);

        this.setText(spannableString);
        this.setSelection(cursor);
        showContent.setLength(0);
    }

    private class UnSpanText {
        private int start;
        private int end;
        private String returnText;

        UnSpanText(int start, int end, String returnText) {
            this.start = start;
            this.end = end;
            this.returnText = returnText;
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);

        // Deleting the character at a span's last position or just after it leaves that span
        // ending at start. If the text then no longer ends with the span's stored text, the rest
        // of the tag is deleted too, and only the first match is handled.
        if (lengthBefore == 1 && lengthAfter == 0) {
            Editable editable = getText();
            int len = getText().length();
            PublishContentTextSpan[] spans = editable.getSpans(0, len, PublishContentTextSpan.class);
            for (PublishContentTextSpan span : spans) {
                int spanEnd = getText().getSpanEnd(span);
                if (spanEnd == start && !s.toString().endsWith(span.getShowText())) {
                    getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                    break;
                }
            }
        }
    }

    private void makeSpan(Spannable spannable, UnSpanText unSpanText) {
        PublishContentTextSpan span = new PublishContentTextSpan(unSpanText.returnText);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the tag outside the span.
        spannable.setSpan(span, unSpanText.start, unSpanText.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
