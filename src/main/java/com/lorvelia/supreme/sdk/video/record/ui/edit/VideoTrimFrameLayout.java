package com.lorvelia.supreme.sdk.video.record.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Scrolling container that records the offset dragged or flung by the user in scrollX and scrollY,
 * then requests layout so the new offset can be applied.
 */
public class VideoTrimFrameLayout extends FrameLayout {

    protected int scrollX;
    protected int scrollY;
    private int maxScroll = Integer.MAX_VALUE;
    private GestureDetector gestureDetector;
    protected Scroller scroller;

    public VideoTrimFrameLayout(Context context) {
        super(context);
        initView();
    }


    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        scrollX = 0;
        scrollY = 0;
        maxScroll = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first. The gesture detector then sees every event as well, so
        // drags and flings register even when a child handled the touch.
        boolean multiTouchFlag = super.dispatchTouchEvent(ev);

        boolean singleTouchFlag = gestureDetector.onTouchEvent(ev);
        // Both calls have already run, so this reports the event as handled if either the children
        // or the detector took it.
        return multiTouchFlag | singleTouchFlag;
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return handleDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return handleFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (VideoTrimFrameLayout.this) {
                // The distance is the previous position minus the current one, so dragging left
                // raises scrollX. The cast drops fractions, so 2.7 becomes 2.
                scrollX += (int) distanceX;
                scrollY += (int) distanceY;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

    };

    /**
     * @param e1         The first down motion event that started the fling.
     * @param e2         The move motion event that triggered the current onFling.
     * @param velocityX  The velocity of this fling measured in pixels per second
     *                   along the x axis.
     * @param velocityY  The velocity of this fling measured in pixels per second
     *                   along the y axis.
     * @return the event be consumed.
     */
    protected boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized(this) {
            // Velocities are negated to match that sign. The fling is bounded to 0..maxScroll on
            // both axes, and the scroller only computes positions from here.
            scroller.fling(scrollX, scrollY, (int)-velocityX, (int)-velocityY, 0, maxScroll, 0, maxScroll);
        }
        requestLayout();
        return true;
    }

    /**
     * @param event The down motion event.
     * @return the event be consumed.
     */
    protected boolean handleDown(MotionEvent event) {
        // A new touch stops a running fling. Returning true is required for the detector to
        // deliver the scroll and fling events that follow.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
