// Stand-in for VerCodeEditText's VerificationCodeEditText: a digit box of 4 figures, one cell per
// figure, that reports each change and the completed code to its listener.
package com.jkb.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    /**
     * The cell count is fixed at 4 and the constructor reads no XML attributes. VerCodeEditText
     * takes the figure count, margins and line colours from its attributes.
     */
    private static final int FIGURES = 4;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        setGravity(Gravity.CENTER);
        setCursorVisible(false);
        setBackground(null);
        setLetterSpacing(1.5f);
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) FIGURES;
        float gap = cell / 6;
        float y = getHeight() - mLinePaint.getStrokeWidth();
        for (int i = 0; i < FIGURES; i++) {
            canvas.drawLine(i * cell + gap, y, (i + 1) * cell - gap, y, mLinePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (mListener != null) {
            mListener.onVerCodeChanged(s, start, before, count);
            if (s.length() == FIGURES) {
                mListener.onInputCompleted(s);
            }
        }
    }
}
