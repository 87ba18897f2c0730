/*
 * Reports the items inside a horizontal scroll view that are more than half visible, at most once
 * per 500 ms. It is meant to be registered as a ViewTreeObserver scroll listener. Each accepted
 * onScrollChanged walks the scroll view's direct children. For each visible child that is a
 * ViewGroup, it checks every non-GONE grandchild, measures how much of its width is on screen, and
 * passes it with its index to the subclass's onTrack. Debug logging follows the static flag on
 * OnScrollListenerVisibleTrack.
 */
package com.lorvelia.tianeye.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public abstract class HorizontalScrollViewVisibleTrack implements ViewTreeObserver.OnScrollChangedListener {

    private HorizontalScrollView mScrollView;
    /**
     * Set only after a full pass, so callbacks within 500 ms of the last pass are dropped rather
     * than deferred, and a scroll that stops inside that window gets no final check.
     */
    private long lastScrollTime;
    private static final long SCROLL_INTERVAL = 500;
    private static final long VISIBILITY_PERCENT = 50;

    public HorizontalScrollViewVisibleTrack(HorizontalScrollView scrollView) {
        lastScrollTime = 0;
        mScrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        if (mScrollView == null) {
            return;
        }
        long current = System.currentTimeMillis();
        if ((current - lastScrollTime) < SCROLL_INTERVAL) {
            return;
        }
        Rect recycleBounds = new Rect();
        // The same Rect is then used as the output of every getLocalVisibleRect call below, which
        // overwrites the hit rect's values.
        mScrollView.getHitRect(recycleBounds);
        int childCount = mScrollView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mScrollView.getChildAt(i);
            boolean visibility = childView.getLocalVisibleRect(recycleBounds);
            if (visibility && childView instanceof ViewGroup) {
                ViewGroup vg= (ViewGroup) childView;
                int count = vg.getChildCount();
                for(int j =0;j<count;j++){
                    View view = vg.getChildAt(j);
                    if (view != null) {
                        boolean isVisiable = view.getLocalVisibleRect(recycleBounds);
                        if(isVisiable&&view.getVisibility()!=View.GONE){
                            int visibilityPercents = getVisibilityPercents(view);
                            // Strict comparison: an item exactly 50% visible is not reported.
                            if (visibilityPercents > VISIBILITY_PERCENT) {
                                // j is the index within the inner ViewGroup. No record of reported
                                // views is kept, so a view is reported again on every pass while
                                // it stays above the threshold.
                                onTrack(view, j);
                            }
                            if (OnScrollListenerVisibleTrack.isDebug) {
                                Log.i("HorizontalScrollView",j+"childView getVisibilityPercents"+view+"visibilityPercents:"+visibilityPercents);
                            }
                        }

                    }
                }

            }

        }
        lastScrollTime = current;
    }
    /**
     * Measures only horizontal clipping from the local visible rect. For example, with width 200,
     * a rect of 50..200 gives (200-50)*100/200 = 75, a rect of 0..80 gives 80*100/200 = 40, and a
     * rect of 0..200 keeps 100.
     */
    private int getVisibilityPercents(final View view) {
        int visibilityPercents = 100;
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        int width = view.getWidth();
        if (rect.left != 0 || rect.right != width) {
            if (rect.left > 0) {
                visibilityPercents = (width - rect.left) * 100 / width;
            } else if (rect.right > 0 && rect.right < width) {
                visibilityPercents = rect.right * 100 / width;
            }
        }
        return visibilityPercents;
    }
    abstract public void onTrack(View view,int position);


}
