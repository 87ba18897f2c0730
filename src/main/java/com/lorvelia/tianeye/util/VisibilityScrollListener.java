/*
 * Reports which items of a HorizontalScrollView are more than half visible as the user scrolls.
 * Registered as a ViewTreeObserver scroll listener, it checks at most once every 500 ms. Each
 * check walks the children of every visible direct child ViewGroup, measures each item's
 * horizontal visible share and calls the subclass's onChildVisible for items above 50 percent. The
 * only mutable state is the time of the last completed check.
 */
package com.lorvelia.tianeye.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public abstract class VisibilityScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private HorizontalScrollView scrollView;
    /**
     * Starting at 0 makes the first scroll event always run a check.
     */
    private long lastCheckTime = 0;
    private static final long SCROLL_INTERVAL_MS = 500;
    private static final long VISIBLE_PERCENT_THRESHOLD = 50;

    public VisibilityScrollListener(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        if (scrollView == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // With a check at 1000 ms, an event at 1300 ms is skipped and one at 1600 ms runs; skipped
        // events do not move lastCheckTime.
        if (currentTime - lastCheckTime < SCROLL_INTERVAL_MS) {
            return;
        }

        Rect scrollViewRect = new Rect();
        scrollView.getHitRect(scrollViewRect);

        int childCount = scrollView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = scrollView.getChildAt(i);
            // getLocalVisibleRect reports whether any part of the view is on screen and writes
            // that visible part into the rect, so each call overwrites it. Only direct children
            // that are ViewGroups are descended into; other direct children are never reported.
            if (childView.getLocalVisibleRect(scrollViewRect) && childView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childView;
                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    View childViews = viewGroup.getChildAt(j);
                    if (childViews != null && childViews.getLocalVisibleRect(scrollViewRect)) {
                        if (childViews.getVisibility() != View.GONE) {
                            int visibilityPercents = getVisibilityPercent(childViews);
                            if (visibilityPercents > VISIBLE_PERCENT_THRESHOLD) {
                                // j is the item's position inside its container. The callback
                                // fires on every check that passes while the item stays visible,
                                // not only when it first appears, and exactly 50 percent does not
                                // qualify.
                                onChildVisible(childViews, j);
                            }
                            if (VisibilityScrollListener2.debugEnabled) {
                                Log.i("HorizontalScrollView", j + "childView getVisibilityPercents" + childViews + "visibilityPercents:" + visibilityPercents);
                            }
                        }
                    }
                }
            }
        }
        lastCheckTime = currentTime;
    }

    /**
     * 计算 view 的可见百分比
     *
     * @param view
     * @return 0-100
     */
    private int getVisibilityPercent(final View view) {
        // 得到控件自身的left,top,right,bottom的坐标, 相对于自身坐标系统，所以,left和top 坐标为0
        final Rect currentViewRect = new Rect();
        // 下面是判断 view 是否被盖住了，挡住的比例是多少。
        view.getLocalVisibleRect(currentViewRect);
        // Only horizontal clipping is measured; clipping at the top or bottom does not lower the
        // result.
        int totalViewWidth = view.getWidth();
        int visibleViewArea = 100;
        // With width 200, a visible rect from left 50 to right 200 gives (150*100)/200 = 75, and
        // one from left 0 to right 80 gives 40. Any shape matching no branch keeps the initial
        // 100.
        if (currentViewRect.left == 0 && currentViewRect.right == totalViewWidth) {
            // 如果 left 等于 0，并且 right 等于此 view 的宽度，那么就是 view 没有被挡住。
            visibleViewArea = 100;
        } else if (currentViewRect.left > 0) {
            // 左方被挡住了一部分
            visibleViewArea = ((totalViewWidth - currentViewRect.left) * 100) / totalViewWidth;
        } else if (currentViewRect.right > 0 && currentViewRect.right < totalViewWidth) {
            // 右方被挡住了一部分
            visibleViewArea = ((currentViewRect.right) * 100) / totalViewWidth;
        }
        return visibleViewArea;
    }

    /**
     * 当子 View 达到可见条件时的回调（比如可见区域 > 50%）
     * @param childView 可见的子 View
     * @param index 子 View 的索引（可用于数据源映射）
     */
    public abstract void onChildVisible(View childView, int index);
}
