/*
 * Lays out every adapter item at each layout pass, not only the visible ones, packing them left to
 * right into rows centred in the padded width. Children are placed at unscrolled positions and
 * then shifted by scrollY. Both the layout pass and scrollVerticallyBy clamp scrollY against the
 * content height that the layout records.
 */
package com.zalvitro.vivi.widget.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items side by side, each at its own measured size, in centred rows that wrap to the
 * next row when full. It scrolls vertically when the rows are taller than the list.
 */
public class SidesLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            // A row breaks only when it already holds an item, so an item wider than the list sits
            // alone on its own row. For example, with width 300 and widths 120, 120 and 100, the
            // third would make 340, so items 0 and 1 form a row with 60 spare and start 30 in.
            if (rowWidth > 0 && rowWidth + w > width) {
                layoutRow(rowStart, i, top, width - rowWidth);
                top += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(view));
        }
        // Lays the last row. With no items this places nothing, and the content height is just the
        // vertical padding.
        layoutRow(rowStart, getChildCount(), top, width - rowWidth);
        contentHeight = top + rowHeight + getPaddingBottom();
        // Keeps the scroll in range after the content gets shorter.
        scrollY = Math.min(scrollY, Math.max(0, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    private void layoutRow(int from, int to, int top, int space) {
        // Max(0) starts an over-wide item at the left padding instead of a negative offset.
        int left = getPaddingLeft() + Math.max(0, space) / 2;
        for (int i = from; i < to; i++) {
            // The child index equals the adapter position, because every view was re-added in
            // order after scrapping.
            View view = getChildAt(i);
            int w = getDecoratedMeasuredWidth(view);
            layoutDecoratedWithMargins(view, left, top, left + w, top + getDecoratedMeasuredHeight(view));
            left += w;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For example, with content 1000, height 800, scrollY 150 and dy 100, the target is 200
        // and 50 is returned, which tells RecyclerView the edge was reached. Content shorter than
        // the list pins the target to 0.
        int target = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int moved = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
