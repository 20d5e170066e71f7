/*
 * Adds size and weight to the colour change the base title already makes: selection sets 18 sp
 * bold, and deselection restores 15 sp regular.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A pager title whose text grows and turns bold while its page is selected.
 */
public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public SelectBigPagerTitleView(Context context) {
        super(context);
        // Starts at the deselected size, so all titles match before the first selection event.
        setTextSize(15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(18);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(15);
        setTypeface(Typeface.DEFAULT);
    }
}
