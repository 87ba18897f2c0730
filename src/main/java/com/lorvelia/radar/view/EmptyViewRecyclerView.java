/*
 * A RecyclerView that swaps itself for a placeholder view when its adapter has no items.
 * setAdapter moves one data observer from the old adapter to the new one and runs it at once. The
 * observer shows the placeholder and hides the list when the item count is 0, and does the reverse
 * otherwise.
 */
package com.lorvelia.radar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持应有数据为空的时候，显示占位图
 */

public class EmptyViewRecyclerView extends RecyclerView {
    private static final String LOG_TAG = "RecyclerViewEmptySupport";

    private View emptyView;

    private RecyclerView.Adapter observedAdapter;

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the view: visibility is not refreshed until the next setAdapter or data change.
     */
    public void setEmptyView(View v) {
        emptyView = v;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops a replaced adapter from toggling visibility later.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
        }

        // Runs the check right away so visibility matches the new adapter's current count. With no
        // adapter or no placeholder it changes nothing.
        dataObserver.onChanged();
    }

    /**
     * Only onChanged is overridden, so the swap follows notifyDataSetChanged. The item-range
     * callbacks keep the library's empty defaults.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override

        @SuppressLint("LongLogTag")
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
