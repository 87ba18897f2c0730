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
        // For a 1080 x 1920 view, sqrt(1166400 + 3686400) is about 2202.9, which truncates to
        // 2202.
        int measureDiagonal=(int)(Math.sqrt(mWidth*mWidth+mHeight*mHeight));
        // The smaller side minus the margin. With 1080 x 1920 and a margin of 40 this gives 1040.
        int intrinsicWidth=Math.min(mWidth,mHeight)-marginMinWidth;

        // The rects are centred on the origin because onDraw moves the origin to the view's centre
        // first.
        innerRect.set(-intrinsicWidth, -intrinsicWidth, intrinsicWidth, intrinsicWidth);
        // The outer rect is wider by the white stroke width on every side, so both rings share one
        // centre.
        outerRect.set(-intrinsicWidth-whiteStrokeWidth, -intrinsicWidth-whiteStrokeWidth, intrinsicWidth+whiteStrokeWidth, intrinsicWidth+whiteStrokeWidth);
        centerX = mWidth * 0.5f;
        centerY = mHeight * 0.5f;
        circleStrokeWidth=measureDiagonal-intrinsicWidth-whiteStrokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(centerX,centerY);
        // Starting at 270 degrees (the top) and sweeping 360 draws a full circle.
        canvas.drawArc(innerRect, 270, 360, false, whitePaint);
        canvas.drawArc(outerRect, 270, 360, false, circlePaint);
    }


    private void invalidateView() {
        // invalidate is for the main thread. postInvalidate is used from any other thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
    /**
     * The paint copies whiteColor and whiteStrokeWidth when it is built. Setters called later do
     * not change it.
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
     * The paint copies strokeColor and circleStrokeWidth when it is built, and does not pick up
     * later changes.
     */
    private void initCirclePaint() {
        circlePaint=new Paint();
        circlePaint.setColor(strokeColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
    }




    public void setMarginMinWidth(int marginMinWidth) {
        this.marginMinWidth = marginMinWidth;
    }

    public void setCircleStockWidth(int stockWidth) {
        this.circleStrokeWidth = stockWidth;
    }

    public void setWhiteStockWidth(int whiteWidth) {
        this.whiteStrokeWidth = whiteWidth;
    }

    public void setWhiteStockColor(int whiteColor) {
        this.whiteColor = whiteColor;
    }

    public void setStockColor(int stockColor) {
        this.strokeColor = stockColor;
    }
}
