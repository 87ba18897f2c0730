package com.lorvelia.supreme.sdk.video.record.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress (0..100): a thin ring with the done part drawn as an arc, clockwise from the top.
 */
public class VideoFanProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float outRadius;
    private int offsetX;
    private int offsetY;
    private int strokeWidth = 1;
    private int progress;

    public VideoFanProgressBar(Context context) {
        super(context);
    }

    public VideoFanProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutRadius(float outRadius) {
        this.outRadius = outRadius;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setOutStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF oval = new RectF(offsetX, offsetY, offsetX + 2 * outRadius, offsetY + 2 * outRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0x66FFFFFF);
        canvas.drawOval(oval, paint);
        paint.setColor(0xFF24C77E);
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
