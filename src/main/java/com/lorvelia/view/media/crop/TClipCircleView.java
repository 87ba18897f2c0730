/*
 * Draws a circular crop overlay centred in the view: a thin ring with a diameter of the smaller
 * side minus a margin, and a thick outer stroke that covers everything from that ring out to the
 * corners. onMeasure derives both circles and the outer stroke width from the view size. onDraw
 * moves the origin to the centre and strokes both circles. The setters change colours and widths
 * and redraw. Colours and widths start at 0 until the setters are called, so nothing visible is
 * painted before then.
 */
package com.lorvelia.view.media.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class TClipCircleView extends View {

    /* circle stock width */
    private int mCircleStockWidth;
    /**
     * Centre of the view, applied in onDraw because both rects are built around the origin.
     */
    private float mTranslationOffsetX, mTranslationOffsetY;

    private final RectF mCircleRect;
    private final RectF mCircleStockRect;
    private Paint mPaint, mWhiteStockPaint;
    /* white stock width */
    private int mWhiteStockWidth;

    /**
     * define the margin subtracted from the smaller of the width and height.
     */
    private int mMarginMinWidth;

    /**
     * define the white stock color
     */
    private int mWhiteStockColor;

    /**
     * define stock color
     */
    private int mStockColor;

    public TClipCircleView(Context context) {
        super(context);
        mCircleRect = new RectF();
        mCircleStockRect = new RectF();
        initView();
    }

    public TClipCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCircleRect = new RectF();
        mCircleStockRect = new RectF();
        initView();
    }

    private void initView() {
        initWhiteStockCircle();
        initStockCircle();
        invalidateView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth(), height = getMeasuredHeight();
        // Diagonal length, for example 300x400 gives 500, so the outer circle reaches the corners.
        int distance = (int) Math.sqrt(width * width + height * height);
        // Used as a diameter: 300x400 with margin 50 gives 250, and the rect spans -125..125 around
        // the centre.
        int minWidth = Math.min(width, height) - mMarginMinWidth;
        mCircleStockRect.set(-minWidth / 2f, -minWidth / 2f, minWidth / 2f, minWidth / 2f);
        // The outer rect has half the diagonal as its radius, e.g. 250, so with the stroke width
        // below its inner edge meets the white ring's outer edge.
        mCircleRect.set(-distance / 2f, -distance / 2f, distance / 2f, distance / 2f);

        mTranslationOffsetX = width * 0.5f;
        mTranslationOffsetY = height * 0.5f;
        // A stroke is centred on its path. With white width 10: 500-250-10=240, so the outer
        // stroke's inner edge sits at radius 250-120=130, which equals the white ring's outer edge
        // 125+5. Its outer edge at 370 lies beyond the corners.
        mCircleStockWidth = distance - minWidth - mWhiteStockWidth;
        mPaint.setStrokeWidth(mCircleStockWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(mTranslationOffsetX, mTranslationOffsetY);
        // A sweep of 360 from 270 (the top) draws a full circle; useCenter false strokes only the
        // outline.
        canvas.drawArc(mCircleStockRect, 270, 360, false, mWhiteStockPaint);
        canvas.drawArc(mCircleRect, 270, 360, false, mPaint);

    }

    private void invalidateView() {
        // invalidate may only be called on the UI thread; other threads must use postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 初始化圆环得画笔
     */
    private void initWhiteStockCircle() {
        mWhiteStockPaint = new Paint();
        mWhiteStockPaint.setColor(mWhiteStockColor);
        mWhiteStockPaint.setAntiAlias(true);
        mWhiteStockPaint.setStrokeWidth(mWhiteStockWidth);
        // setFlags replaces every flag with anti-aliasing alone.
        mWhiteStockPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mWhiteStockPaint.setStyle(Paint.Style.STROKE);
    }

    private void initStockCircle() {
        mPaint = new Paint();
        mPaint.setColor(mStockColor);
        mPaint.setAntiAlias(true);
        // mCircleStockWidth is still 0 here; onMeasure sets the real width.
        mPaint.setStrokeWidth(mCircleStockWidth);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Does not redraw; the margin only takes effect at the next measure.
     */
    public void setMarginMinWidth(int marginMinWidth) {
        mMarginMinWidth = marginMinWidth;
    }

    /**
     * onMeasure overwrites this width from the view size at the next layout.
     */
    public void setCircleStockWidth(int circleStockWidth) {
        mCircleStockWidth = circleStockWidth;
        mPaint.setStrokeWidth(mCircleStockWidth);
        invalidateView();
    }

    /**
     * The outer stroke width depends on this value but is recomputed only at the next measure.
     */
    public void setWhiteStockWidth(int whiteStockWidth) {
        mWhiteStockWidth = whiteStockWidth;
        mWhiteStockPaint.setStrokeWidth(mWhiteStockWidth);
        invalidateView();
    }

    public void setWhiteStockColor(int whiteStockColor) {
        mWhiteStockColor = whiteStockColor;
        mWhiteStockPaint.setColor(mWhiteStockColor);
        invalidateView();
    }

    public void setStockColor(int stockColor) {
        mStockColor = stockColor;
        mPaint.setColor(mStockColor);
        invalidateView();
    }

}
