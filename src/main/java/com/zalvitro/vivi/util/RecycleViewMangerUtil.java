package com.zalvitro.vivi.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout and adapter in one call.
 */
public class RecycleViewMangerUtil {

    /** A list in the given orientation (RecyclerView.VERTICAL = 1, HORIZONTAL = 0). */
    public static void setRecycleViewLl(RecyclerView recyclerView, Context context, int orientation, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        recyclerView.setAdapter(adapter);
    }

    /** A vertical grid of spanCount columns. */
    public static void setRecycleViewGrid(RecyclerView recyclerView, Context context, int spanCount, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
    }
}
