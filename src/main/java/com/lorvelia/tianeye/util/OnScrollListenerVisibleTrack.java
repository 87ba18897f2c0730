/*
 * A RecyclerView scroll listener that reports each item more than half visible to the subclass's
 * onTrack. Checks run only while the list is idle and not within 100 ms of the previous call.
 * onScrolled and onScrollStateChanged both trigger a check. The first onScrolled that finds an
 * adapter also registers a data observer, so dataset changes re-run it. Each check gets the
 * visible position range from a LinearLayoutManager, or from a staggered grid as the lowest first
 * and highest last position across spans. It then measures every laid-out view by height or width
 * depending on orientation. onVisibleToUserChanged lets the host request a check 300 ms later, for
 * example when the list is shown again.
 */
package com.lorvelia.tianeye.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class OnScrollListenerVisibleTrack extends RecyclerView.OnScrollListener {

    /**
     * Also read by HorizontalScrollViewVisibleTrack, so one flag switches debug logging for both
     * trackers.
     */
    public static boolean isDebug =false;
    /**
     * Created once, on the first onScrolled that sees a non-null adapter. It stays on that adapter
     * and is exposed through getAdapterDataObserver.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;

    public OnScrollListenerVisibleTrack() {
        lastScrollTime = 0;
    }

    private long lastScrollTime;
    private static long SCROLL_INTERVAL = 100;
    private static long VISIBILITY_PERCENT = 50;
    /**
     * Scratch Rect shared by every pass. getLocalVisibleRect overwrites the hit-rect values
     * written into it.
     */
    private Rect recycleBounds = new Rect();
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScroll(recyclerView);

        if (mAdapterDataObserver == null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        onScroll(recyclerView);
                        if(isDebug){
                            Log.i("OnScroll","OnScroll onDataChanged visibilityPercent");
                        }
                    }
                };
                adapter.registerAdapterDataObserver(mAdapterDataObserver);
            }
        }

    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        onScroll(recyclerView);
    }


    private void onScroll(RecyclerView recyclerView) {
        try {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm == null) {
                return;
            }

            // Nothing is reported while dragging or settling. The switch to idle arrives through
            // onScrollStateChanged and triggers the pass.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            long current = System.currentTimeMillis();
            if ((current - lastScrollTime) < SCROLL_INTERVAL) {
                // A throttled call also moves lastScrollTime, so a steady stream of calls under
                // 100 ms apart keeps postponing the check. Example: calls at 0, 50 and 120 ms run
                // only at 0.
                lastScrollTime = current;
                return;
            }

            recyclerView.getHitRect(recycleBounds);

            // These defaults make the linear loop run zero times for layout managers that are not
            // LinearLayoutManager. GridLayoutManager is a LinearLayoutManager subclass, so it
            // takes this path.
            int startPosition = 0;
            int endPosition = -1;
            if (lm instanceof LinearLayoutManager) {
                startPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                endPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            }
            int[] staggeredRange = null;
            if (lm instanceof StaggeredGridLayoutManager) {
                staggeredRange = findRangeStaggeredGrid((StaggeredGridLayoutManager) lm);
            }

            for (int position = startPosition; position <= endPosition; position++) {
                getVisibilityView(lm, position);
            }

            if (staggeredRange != null) {
                // Example: two spans with first positions [3, 4] and last positions [9, 10] give
                // positions 3 through 10.
                for (int position = staggeredRange[0]; position <= staggeredRange[1]; position++) {
                    getVisibilityView(lm, position);
                }
            }

            lastScrollTime = current;
        } catch (Exception e) {
        }
    }

    private void getVisibilityView(RecyclerView.LayoutManager lm, int position) {
        View visibilityView = lm.findViewByPosition(position);
        if (visibilityView != null) {
            boolean visibility = visibilityView.getLocalVisibleRect(recycleBounds);
            if (!visibility) {
                return;
            }
            // Layout managers that are not LinearLayoutManager, including staggered grids, are
            // measured by height.
            int orientation = RecyclerView.VERTICAL;
            if (lm instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) lm).getOrientation();
            }
            int visibilityPercent;
            if (orientation == RecyclerView.VERTICAL) {
                visibilityPercent = PageUtils.getVisibleHeightPercent(visibilityView);
            } else {
                visibilityPercent = PageUtils.getVisibleWidthPercent(visibilityView);
            }
            // Strict comparison: an item exactly 50% visible is not reported. There is no
            // deduplication, so an item is reported again on later passes.
            if (visibilityPercent > VISIBILITY_PERCENT) {
                onTrack(visibilityView, position);
            }
            if (isDebug) {
                Log.i("OnScroll","visibilityPercent:"+visibilityPercent+"position:"+position);
            }
        }
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager lm) {
        int[] startPositions = new int[lm.getSpanCount()];
        int[] endPositions = new int[lm.getSpanCount()];

        lm.findFirstVisibleItemPositions(startPositions);
        lm.findLastVisibleItemPositions(endPositions);

        return findRange(startPositions, endPositions);
    }

    private int[] findRange(int[] startPositions, int[] endPositions) {
        // Both arrays have one entry per span, so index 0 always exists.
        int min = startPositions[0];
        int max = endPositions[0];

        for (int i = 1; i < startPositions.length; i++) {
            if (min > startPositions[i]) {
                min = startPositions[i];
            }
        }

        for (int i = 1; i < endPositions.length; i++) {
            if (max < endPositions[i]) {
                max = endPositions[i];
            }
        }

        return new int[]{
                min, max
        };
    }
    public void onVisibleToUserChanged(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // The 300 ms delay lets layout settle first. The idle and throttle checks in onScroll
        // still apply.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onScroll(recyclerView);
            }
        }, 300);


    }

    public void onVisibleToUserChanged(RecyclerView view, boolean viewIsVisible, boolean viewParamsChanged) {
        // viewParamsChanged is ignored. Only a change to visible triggers a check.
        if (viewIsVisible) {
            onVisibleToUserChanged(view);
        }
    }
    abstract public void onTrack(View view,int position);


    public RecyclerView.AdapterDataObserver getAdapterDataObserver(){
        return mAdapterDataObserver;
    }
}
