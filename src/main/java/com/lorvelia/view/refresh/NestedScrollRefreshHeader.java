/*
 * Specializes the GIF header for a layout whose second child is a NestedScrollView, reporting the
 * top position from that view's scroll offset. onMeasure caches the scroll view that the adapter
 * and isAtBottom read, so both depend on a measure pass having run.
 */
package com.lorvelia.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class NestedScrollRefreshHeader extends GifRefreshHeader {


    NestedScrollView scrollView;

    public NestedScrollRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull-up stays enabled; the top check reads scrollView, which is null until the first
        // onMeasure.
        setSwipeOperatableAdapter(new BaseRefreshLayout.SwipeOperatableAdapter() {
            @Override
            public boolean isPullUpDisabled() {
                return false;
            }

            @Override
            public boolean isAtTop() {
                return scrollView.getScrollY() == 0;
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Index 1 is taken as the scroll view; with fewer than two children this throws, and a
        // child of another type fails the cast.
        scrollView = (NestedScrollView) getChildAt(1);
        if (scrollView == null) {
            throw new RuntimeException("you must support a   NestScrollView as  only one childview");
        }
    }

    /**
     * Ignoring children's requests keeps this layout able to intercept touches during a drag.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
    }

    public boolean isAtBottom() {
        View child = scrollView.getChildAt(0);
        if (child == null) {
            return true;
        }
        // At bottom when scroll offset plus visible content height equals the child's height, e.g.
        // scrollY 600 + height 400 with no padding against a 1000 px child; no child counts as
        // bottom.
        return (scrollView.getScrollY() + scrollView.getHeight() - scrollView.getPaddingTop() -
                scrollView.getPaddingBottom()) == child.getHeight();
    }
}
