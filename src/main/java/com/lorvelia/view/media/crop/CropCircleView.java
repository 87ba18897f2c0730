/*
 * Draws a circular crop guide: an inner ring in the white paint with a diameter of min(width,
 * height) less the margin, and an outer ring in the circle paint wide enough to cover the rest of
 * the view. onMeasure sizes both rings around the origin and sets the outer stroke width, onDraw
 * moves the origin to the view centre and strokes both, and the setters change a paint and ask for
 * a redraw from whatever thread calls them.
 */
package com.lorvelia.view.media.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>Description  : 裁剪圆形的View.</p>
 */
public class CropCircleView extends View {
    /**
     * Overwritten by every onMeasure, so a value set through setCircleStockWidth lasts only until
     * the next measure pass.
     */
    private int circleStrokeWidth;
    /**
     * 周边留白区域宽度
     */
    private  int marginMinWidth ;
    private  float centerX;
    private float centerY;
    private int whiteColor;
    private  int whiteStrokeWidth;
    private int strokeColor;
    private final RectF outerRect = new RectF();
    private final RectF innerRect = new RectF();
    private Paint whitePaint;
    private Paint circlePaint;

    public CropCircleView(Context context) {
        super(context);
        init();
    }

    public CropCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initWhitePaint();
        initCirclePaint();
        invalidateView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth=getMeasuredWidth();
        int mHeight=getMeasuredHeight();
        int measureDiagonal=(int)(Math.sqrt(mWidth*mWidth+mHeight*mHeight));
        int intrinsicWidth=Math.min(mWidth,mHeight)-marginMinWidth;

        // Both rectangles are centred on (0, 0); onDraw translates the canvas to the view centre
        // before drawing them.
        innerRect.set(-intrinsicWidth/2f, -intrinsicWidth/2f, intrinsicWidth/2f, intrinsicWidth/2f);
        // The outer rect has half the diagonal as its radius, so with the mask width below its inner
        // edge meets the white ring's outer edge. Both rings share one centre.
        outerRect.set(-measureDiagonal/2f, -measureDiagonal/2f, measureDiagonal/2f, measureDiagonal/2f);
        centerX = mWidth * 0.5f;
        centerY = mHeight * 0.5f;
        // With a 600 x 800 view the diagonal is 1000; a margin of 100 gives an inner diameter of
        // 500, and a white stroke of 4 gives 1000 - 500 - 4 = 496, a stroke spanning radii 252 to
        // 748, from the white ring's outer edge (250 + 2) to well past the corners at radius 500.
        circleStrokeWidth=measureDiagonal-intrinsicWidth-whiteStrokeWidth;
        circlePaint.setStrokeWidth(circleStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(centerX,centerY);
        // Sweeping 360 degrees from 270 strokes a full circle starting at the top; useCenter false
        // draws only the ring, not a wedge.
        canvas.drawArc(innerRect, 270, 360, false, whitePaint);
        canvas.drawArc(outerRect, 270, 360, false, circlePaint);
    }


    private void invalidateView() {
        // invalidate may only be called on the UI thread, so calls from other threads go through
        // postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
    /**
     * The paint copies whiteColor and whiteStrokeWidth when it is built. The setters update it
     * later.
     */
    private void initWhitePaint() {
        whitePaint=new Paint();
        whitePaint.setColor(whiteColor);
        whitePaint.setAntiAlias(true);
        whitePaint.setStrokeWidth(whiteStrokeWidth);
        whitePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The paint copies strokeColor and circleStrokeWidth when it is built. The setters and
     * onMeasure update it later.
     */
    private void initCirclePaint() {
        circlePaint=new Paint();
        circlePaint.setColor(strokeColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
    }




    /**
     * Only stored; the new margin takes effect at the next measure pass.
     */
    public void setMarginMinWidth(int marginMinWidth) {
        this.marginMinWidth = marginMinWidth;
    }

    public void setCircleStockWidth(int stockWidth) {
        this.circleStrokeWidth = stockWidth;
        circlePaint.setStrokeWidth(stockWidth);
        invalidateView();
    }

    public void setWhiteStockWidth(int whiteWidth) {
        this.whiteStrokeWidth = whiteWidth;
        whitePaint.setStrokeWidth(whiteWidth);
        invalidateView();
    }

    public void setWhiteStockColor(int whiteColor) {
        this.whiteColor = whiteColor;
        whitePaint.setColor(whiteColor);
        invalidateView();
    }

    public void setStockColor(int stockColor) {
        this.strokeColor = stockColor;
        circlePaint.setColor(stockColor);
        invalidateView();
    }
}
