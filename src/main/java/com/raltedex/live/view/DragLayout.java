/*
 * FrameLayout whose visible children can be dragged by touch and are kept inside its padded
 * bounds. Every constructor creates a ViewDragHelper that receives the touch events. Its callback
 * clamps each new position and writes it into the child's margins, so a later layout pass keeps
 * the child where it was dropped.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 可拖动容器
 */
public class DragLayout extends FrameLayout {

    public DragLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private ViewDragHelper dragHelper;

    private void initDragHelper() {
        // A sensitivity of 1f keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, dragCallback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees the event first and the drag helper then processes it. The event
        // counts as handled while a child is actively dragged, so the rest of the gesture keeps
        // arriving here.
        boolean bResult = super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        if (dragHelper.getCapturedView() != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            return true;
        } else {
            return bResult;
        }
    }

    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View view, int i) {
            // Only visible children can be picked up; invisible or gone ones are ignored.
            return view.getVisibility() == VISIBLE;
        }

        // 水平边界控制
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            // Example: parent width 1080, child width 200 and no padding give left in 0..880, so a
            // left of -30 becomes 0.
            final int rightBound = getWidth() - child.getWidth() - getPaddingRight();
            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
            return newLeft;
        }

        // 垂直边界控制
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
            final int newTop = Math.min(Math.max(top, topBound), bottomBound);
            return newTop;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Without the margins, the next layout would put the child back at its gravity
            // position. Forcing LEFT|TOP gravity makes the margins an absolute offset.
            LayoutParams layoutParams = (LayoutParams) changedView.getLayoutParams();
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        }
    };
}
