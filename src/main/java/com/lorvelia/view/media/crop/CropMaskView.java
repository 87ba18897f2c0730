/*
 * Dims everything outside a centred square with borderBackground and outlines the square with
 * borderColor. The square spans the width less horizontalPadding on each side and is centred
 * vertically; its size and top are recomputed from the current view size on every draw.
 */
package com.lorvelia.view.media.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>Description  : 裁剪遮罩view.</p>
 */
public class CropMaskView extends View {
    /**
     * 与边距水平padding值
     */
    private int horizontalPadding;
    /**
     * 边框颜色，宽度
     */
    private int borderColor;
    private int borderWidth;
    /**
     * 边框背景色
     */
    private int borderBackground;
    /**
     * 内部正方形区域属性
     */
    private int innerSize;
    /**
     * 内部正方形区域相对顶部的值(水平方向铺满）
     */
    private int innerTop;
    private Paint borderPaint = new Paint();

    public CropMaskView(Context context) {
        this(context, null);
    }

    public CropMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 1080, height 1920 and padding 60, the square is 960 wide and starts 480 from
        // the top, leaving bands 480 tall above and below it.
        innerSize = getWidth() - horizontalPadding * 2;
        innerTop = (getHeight() - innerSize) / 2;
        //draw border background
        borderPaint.setColor(borderBackground);
        borderPaint.setStyle(Paint.Style.FILL);
        //draw left
        canvas.drawRect(0, 0, horizontalPadding, getHeight(), borderPaint);
        //draw right
        canvas.drawRect(getWidth() - horizontalPadding, 0, getWidth(), getHeight(), borderPaint);
        //draw top
        canvas.drawRect(horizontalPadding, 0, getWidth() - horizontalPadding, innerTop, borderPaint);
        //draw bottom
        canvas.drawRect(horizontalPadding, getHeight() - innerTop, getWidth() - horizontalPadding, getHeight(), borderPaint);
        //draw border
        borderPaint.setColor(borderColor);
        // The border stroke is centred on the square's edge, so half its width overlaps the dimmed
        // area.
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(horizontalPadding, innerTop, getWidth() - horizontalPadding, getHeight() - innerTop, borderPaint);
    }

    /**
     * The setters only store values and do not invalidate; they show on the next draw, so they
     * should be set before the view is first drawn.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderBackground(int borderBackground) {
        this.borderBackground = borderBackground;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
