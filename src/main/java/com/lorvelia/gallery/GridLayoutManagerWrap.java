package com.lorvelia.gallery;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that survives a cursor swapped while the grid lays out: the layout pass
 * that sees the stale count is dropped, and the next one uses the new data.
 */
public class GridLayoutManagerWrap extends GridLayoutManager {

    public GridLayoutManagerWrap(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("GridLayoutManagerWrap", "onLayoutChildren: " + e.getMessage());
        }
    }
}
