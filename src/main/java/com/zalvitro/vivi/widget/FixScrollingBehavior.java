/*
 * A CoordinatorLayout behavior for a view that scrolls under an AppBarLayout. On top of the
 * standard positioning, it gives the child a bottom padding equal to how far the app bar can still
 * collapse.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached and cast; ScrollingViewBehavior only depends on
        // AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean valueChangedResult = super.onDependentViewChanged(parent, child, dependency);
        int bottomPadding = calculateBottomPadding(appBarLayout);
        boolean paddingChangedResult = bottomPadding != child.getPaddingBottom();
        if (paddingChangedResult) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottomPadding);
            child.requestLayout();
        }
        // Reports a change when either the base offset or the padding changed.
        return paddingChangedResult || valueChangedResult;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // The top goes from 0 when expanded down to minus the scroll range when collapsed: a range
        // of 300 with top -120 gives padding 180.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
