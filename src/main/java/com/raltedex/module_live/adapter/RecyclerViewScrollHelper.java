/*
 * Starts an animated scroll of a RecyclerView to an adapter position and chooses whether the
 * target row lines up with the top or the bottom of the list. scrollToPosition builds a custom
 * smooth scroller that sets both the speed and the vertical snap side. The speed comes from a
 * static milliseconds-per-inch value shared by every scroller.
 */
package com.raltedex.module_live.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper
{
    @IntDef({
            LinearSmoothScroller.SNAP_TO_START,
            LinearSmoothScroller.SNAP_TO_END,
    })
    public @interface ScrollType { }


    public static void scrollToPosition(final RecyclerView recyclerView, int position, @ScrollType int scrollType)
    {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager or one of its subclasses is handled; with any other layout
        // manager the call does nothing.
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
            AdjustLinearSmoothScroller linearSmoothScroller = new AdjustLinearSmoothScroller(recyclerView.getContext(), scrollType);
            linearSmoothScroller.setTargetPosition(position);
            manager.startSmoothScroll(linearSmoothScroller);
        }
    }

    public static class AdjustLinearSmoothScroller extends LinearSmoothScroller
    {
        public static final float DEFAULT_MILLISECONDS_PER_INCH = 300f;//毫秒/英寸
        /**
         * Because this field is static, setTime changes the speed of every scroller created
         * afterwards, not just one.
         */
        private static float time = DEFAULT_MILLISECONDS_PER_INCH;

        private int scrollType;

        public AdjustLinearSmoothScroller(Context context, @ScrollType int scrollType)
        {
            super(context);
            this.scrollType = scrollType;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            // Returns milliseconds per pixel. With the default 300 on a 480 dpi screen, 300 / 480
            // = 0.625 ms per pixel, so a 1000-pixel scroll takes about 625 ms; a larger time makes
            // the scroll slower.
            return time / displayMetrics.densityDpi;
        }

        public static void setTime(float t)
        {
            time = t;
        }

        @Override
        protected int getVerticalSnapPreference()
        {
            // Only the vertical preference is overridden, so horizontal lists keep the base
            // class's snap choice.
            return scrollType;
        }
    }
}
