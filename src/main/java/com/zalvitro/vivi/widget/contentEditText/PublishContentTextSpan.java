/*
 * Marker span holding the text it was created for; both paint hooks are empty, so it only lets
 * ContentEditText find and remove whole tags.
 */
package com.zalvitro.vivi.widget.contentEditText;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class PublishContentTextSpan extends MetricAffectingSpan {
    private String showText;
    private long userId;

    public String getShowText() {
        return showText;
    }

    public PublishContentTextSpan(String text){
        this.showText=text;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
    }

    @Override
    public void updateMeasureState(TextPaint p) {
    }
}
