/*
 * Smooth-scrolls a RecyclerView to a position with a LinearSmoothScroller whose vertical snap and
 * speed are configurable. smoothScrollToPosition builds an OffsetSmoothScroller with the caller's
 * snap preference and hands it to the LinearLayoutManager. Speed comes from one static
 * milliseconds-per-inch value shared by every scroller.
 */
package com.raltedex.module_live.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollUtils
{

    public static void smoothScrollToPosition(
            RecyclerView recyclerView,
            int position,
            @SnapPreference int snapPreference)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are ignored, so the call does nothing for them.
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final OffsetSmoothScroller smoothScroller = new OffsetSmoothScroller(recyclerView.getContext(), snapPreference);
            smoothScroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

    public @interface SnapPreference
    {
    }

    public static class OffsetSmoothScroller extends LinearSmoothScroller
    {
        public static final float DEFAULT_MILLISECONDS_PER_INCH = 300F;

        private int snapPreference;

        public OffsetSmoothScroller(Context context, @SnapPreference int snapPreference)
        {
            super(context);
            this.snapPreference = snapPreference;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            // Milliseconds per pixel is the shared per-inch time divided by screen density: with
            // the default 300 and a densityDpi of 480 that gives 0.625 ms per pixel.
            return millisecondsPerInch / displayMetrics.densityDpi;
        }

        // Returns the snap preference given at construction.
        @Override
        protected int getVerticalSnapPreference()
        {
            return snapPreference;
        }

        /**
         * Static, so setMillisecondsPerInch changes one value read by all OffsetSmoothScroller
         * instances rather than a single scroller.
         */
        private static float millisecondsPerInch = DEFAULT_MILLISECONDS_PER_INCH;

        public static void setMillisecondsPerInch(float millisecondsPerInch)
        {
            OffsetSmoothScroller.millisecondsPerInch = millisecondsPerInch;
        }
    }
}
