/*
 * Calls the abstract onItemVisible for RecyclerView items more than half visible, but only while
 * the list is idle. Scroll callbacks, scroll state changes, adapter onChanged and a delayed check
 * posted on page entry all lead to reportVisibleItems. That method skips work while scrolling or
 * within 100 ms of the previous call. It then walks the visible range of a linear or staggered
 * layout manager and measures each item along the list orientation with PageUtils. The throttle
 * time, a reused Rect and the data observer, which is bound to the first adapter seen, are
 * per-instance state.
 */
package com.lorvelia.tianeye.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 可见性检测 ScrollListener
 * 滑动停止后（或数据变化时），item 可见比例超过 visibleThreshold 时回调 onItemVisible
 */
public abstract class VisibilityScrollListener2 extends RecyclerView.OnScrollListener {
    /**
     * Shared by all instances. When true, visibility percentages and data changes are logged.
     */
    public static boolean debugEnabled;
    //滑动事件触发间隔
    private static long scrollIntervalMillis = 100;
    //item可见阈值 %
    private static long visibleThreshold = 50;

    /**
     * Updated even when a call is skipped. Calls at 0, 50 and 120 ms therefore run only at 0,
     * since 120-50 is still under 100.
     */
    private long lastScrollTime = 0;

    /**
     * Scratch rect, reused by every check without allocating.
     */
    private Rect visibleRect = new Rect();
    private RecyclerView.AdapterDataObserver dataObserver;

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        reportVisibleItems(recyclerView);

        // The observer is registered once, on the adapter present at the first scroll. Only
        // onChanged is overridden, so range-specific notifications do not cause a check.
        if (dataObserver == null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                dataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        reportVisibleItems(recyclerView);
                        if (debugEnabled) {
                            Log.i("OnScroll", "OnScroll onDataChanged visibilityPercent");
                        }
                    }
                };
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling settles into the idle state, the check runs here.
        reportVisibleItems(recyclerView);
    }

    private void reportVisibleItems(RecyclerView rv) {
        try {
            final RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();

            if (layoutManager == null) {
                return;
            }

            int scrollState = rv.getScrollState();
            // 0 is RecyclerView.SCROLL_STATE_IDLE.
            if (scrollState != 0) {
                //滑动中不检测
                return;
            }

            long curTime = System.currentTimeMillis();
            if ((curTime - lastScrollTime) < scrollIntervalMillis) {
                lastScrollTime = curTime;
                return;
            }

            rv.getHitRect(visibleRect);

            // With these defaults the loop below is empty for layout managers other than
            // LinearLayoutManager, including its subclasses.
            int firstVisibleItem = 0;
            int lastVisibleItem = -1;

            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            int[] spanArray = null;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanArray = getVisibleSpan((StaggeredGridLayoutManager) layoutManager);
            }

            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                checkItemVisibility(layoutManager, i);
            }

            if (spanArray != null) {
                // For staggered grids, every position from the smallest first visible to the
                // largest last visible across all spans is checked.
                for (int i = spanArray[0]; i <= spanArray[1]; i++) {
                    checkItemVisibility(layoutManager, i);
                }
            }

            // The throttle time is set only after a full pass finishes.
            lastScrollTime = curTime;

        } catch (Exception ex) {
        }
    }

    private void checkItemVisibility(RecyclerView.LayoutManager layoutManager, final int i) {
        View itemView = layoutManager.findViewByPosition(i);
        if (itemView == null) {
            return;
        }

        //控件自身不可见
        if (!itemView.getLocalVisibleRect(visibleRect)) {
            return;
        }

        // StaggeredGridLayoutManager is not a LinearLayoutManager, so its items are always
        // measured by height.
        int orientation = RecyclerView.VERTICAL;
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        int visibilityPercent = (orientation == RecyclerView.VERTICAL) ? PageUtils.getVisibleHeightPercent(itemView) : PageUtils.getVisibleWidthPercent(itemView);
        // Strictly greater than the threshold: 75 is reported, but exactly 50 is not.
        if (visibilityPercent > visibleThreshold) {
            onItemVisible(itemView, i);
        }
        if (debugEnabled) {
            Log.i("OnScroll", "visibilityPercent:" + visibilityPercent + "position:" + i);
        }
        return;
    }

    private int[] getVisibleSpan(StaggeredGridLayoutManager layoutManager) {
        int[] firstPositions = new int[layoutManager.getSpanCount()];
        int[] lastPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstPositions);
        layoutManager.findLastVisibleItemPositions(lastPositions);
        return mergeRange(firstPositions, lastPositions);
    }

    /**
     * Takes the minimum of the first positions and the maximum of the last positions. For example,
     * firsts {3,1} and lasts {8,10} give {1,10}.
     */
    private int[] mergeRange(int[] firstArray, int[] lastArray) {
        int min = firstArray[0];
        int max = lastArray[0];
        for (int i = 1; i < firstArray.length; i++) {
            if (min > firstArray[i]) {
                min = firstArray[i];
            }
        }
        for (int i = 1; i < lastArray.length; i++) {
            if (max < lastArray[i]) {
                max = lastArray[i];
            }
        }
        return new int[]{min, max};
    }

    public void postVisibilityCheck(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Runs after 300 ms on the view's message queue. The idle and throttle checks still apply
        // at that point.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems(recyclerView);
            }
        }, 300);
    }

    public void checkVisibilityIfNeeded(final RecyclerView recyclerView, boolean isEnterPage, boolean isReturnPage) {
        // A check is posted only when isEnterPage is true.
        if (isEnterPage) {
            postVisibilityCheck(recyclerView);
        }
    }

    public RecyclerView.AdapterDataObserver getDataObserver() {
        return dataObserver;
    }

    /**
     * May be called for the same position on each qualifying pass, because this class keeps no
     * record of positions already reported.
     */
    public abstract void onItemVisible(View itemView, int position);
}
