/*
 * NestedScrollView with a pull-down zoom effect. When the content is at the top edge and the
 * finger moves down, the single child shifts down by a damped amount and a header zoom view grows
 * in proportion. handleTouch tracks moves using the last y and the scroll offset kept by
 * onScrollChanged. On release, or when the zoom callback fires, resetZoom animates the header and
 * content back to the bounds captured at the start of the pull. While scrolled down or moving up,
 * a foreground view replaces the zoom view.
 */
package com.raltedex.live.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class ZoomInScrollView extends NestedScrollView {

    /**
     * The sole child, captured in onFinishInflate; touch handling is skipped while it is null.
     */
    private View contentView;

    /**
     * Child bounds captured at the start of a pull. Empty means no pull is in progress, which
     * ACTION_UP and the next capture both rely on.
     */
    private Rect originalBounds = new Rect();
    private int lastY;
    private int scrollTop;
    /**
     * True until the first move of a gesture. That move yields dy 0 because ACTION_DOWN doesn't
     * record lastY, so it still holds the previous gesture's position.
     */
    private boolean firstMove = true;

    // 放大区域
    private View zoomView;
    private View foregroundView;
    private int zoomViewWidth;
    private int zoomViewHeight;
    private float dragFactor = 0.4f;
    private float maxZoomRatio = 2f;
    private float animDurationFactor = 0.5f; //restore animation的时间系数，值越小，恢复越快

    private OnZoomListener callback;
    private boolean callbackFired;

    public ZoomInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measured sizes are read now and re-read in onSizeChanged; they serve as the unzoomed
     * baseline for setZoom.
     */
    public void setZoomView(View view) {
        zoomView = view;
        zoomViewWidth = zoomView.getMeasuredWidth();
        zoomViewHeight = zoomView.getMeasuredHeight();
    }

    public void setForegroundView(View view) {
        foregroundView = view;
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            //这里只允许最多一个child，请用ViewGroup包裹多个view
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView != null) {
            handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollTop = t;
    }

    private void handleTouch(MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - lastY;
                if (firstMove) {
                    firstMove = false;
                    dy = 0;
                }
                lastY = y;

                if (scrollTop > 0) {
                    showForegroundView();
                } else {
                    if (scrollTop == 0 && dy < 0) {
                        showForegroundView();
                    } else {
                        showZoomView();
                        if (isAtScrollEdge()) {
                            if (originalBounds.isEmpty()) {
                                originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                            }
                            // 下拉位移按比例减缓
                            int offset = (int) (dy * 1.7) / 3;
                            // The damped offset is about 57 percent of the finger move: dy 30
                            // gives (int) 51.0 / 3 = 17 pixels.
                            int top = contentView.getTop() + offset;
                            int bottom = contentView.getBottom() + offset;
                            contentView.layout(contentView.getLeft(), top, contentView.getRight(), bottom);
                            // The child's new top doubles as the number of pixels added to the
                            // zoom view's width.
                            setZoom(top);
                            // The callback fires at most once per pull, only when moving down with
                            // the child's top past half this view's height. The zoom is reset
                            // before the listener is notified.
                            if (isPastThreshold(dy)) {
                                if (callback != null && !callbackFired) {
                                    callbackFired = true;
                                    resetZoom();
                                    callback.onZoom();
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!originalBounds.isEmpty()) {
                    resetZoom();
                }
                // Re-armed so the next gesture's first move doesn't produce a jump.
                firstMove = true;
                break;
        }
    }

    private void showZoomView() {
        if (zoomView != null && zoomView.getVisibility() == GONE) {
            zoomView.setVisibility(VISIBLE);
        }
        if (foregroundView != null && foregroundView.getVisibility() == VISIBLE) {
            foregroundView.setVisibility(GONE);
        }
    }

    private void showForegroundView() {
        if (zoomView != null && zoomView.getVisibility() == VISIBLE) {
            zoomView.setVisibility(GONE);
        }
        if (foregroundView != null && foregroundView.getVisibility() == GONE) {
            foregroundView.setVisibility(VISIBLE);
        }
    }

    private boolean isPastThreshold(int dy) {
        return dy > 0 && contentView.getTop() > getHeight() / 2;
    }

    private void resetZoom() {
        animateRestore();
        // The content snaps back to its captured bounds at once, while the 200 ms translate
        // animation, kept by fillAfter, draws it sliding back from the pulled offset.
        Animation translateAnim = new TranslateAnimation(0, 0, contentView.getTop(), originalBounds.top);
        translateAnim.setDuration(200);
        translateAnim.setFillAfter(true);
        contentView.startAnimation(translateAnim);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();

        firstMove = true;
        callbackFired = false;
    }

    public boolean isAtScrollEdge() {
        int max = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        // True at either end of the scroll range, where max is the content height minus this
        // view's height.
        return scrollY == 0 || scrollY == max;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomView != null) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void setZoom(float percentage) {
        // Rejects growth beyond maxZoomRatio of the base width. With width 400, adding 400 gives
        // exactly 2.0 and passes, while adding 401 is refused.
        if ((float) ((zoomViewWidth + percentage) / (zoomViewWidth * 1.0)) > maxZoomRatio) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        // A negative left margin of half the added width keeps the view centred. Width 400 plus
        // 100 gives 500 wide, height times 1.25 and a margin of -50.
        layoutParams.width = (int) (zoomViewWidth + percentage);
        layoutParams.height = (int) (zoomViewHeight * ((zoomViewWidth + percentage) / zoomViewWidth));
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - zoomViewWidth) / 2, 0, 0, 0);
        zoomView.setLayoutParams(layoutParams);
    }

    private void animateRestore() {
        // Animates the extra width back to zero at 0.5 ms per pixel, so 100 extra pixels take 50
        // ms. A negative distance is clamped to zero duration.
        float dist = zoomView.getMeasuredWidth() - zoomViewWidth;
        float dur = animDurationFactor * dist;
        if (dur < 0) dur = 0;
        final ValueAnimator mAnimator = ObjectAnimator.ofFloat(dist, 0f).setDuration((long) dur);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = ((Float) mAnimator.getAnimatedValue()).floatValue();
                setZoom(value);
            }
        });
        mAnimator.start();
    }

    public void setCallBack(OnZoomListener callback) {
        this.callback = callback;
    }

    public interface OnZoomListener {
        void onZoom();
    }
}
