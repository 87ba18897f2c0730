package com.easefun.polyvrtmp.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The picture at the head of a danmaku, centred on the text line (alignment 3), with space left
 * and right of it.
 */
public class DanmakuImageSpan extends ImageSpan {
    public static final int ALIGN_CENTER_LINE = 3;

    private final int paddingLeft;
    private final int paddingRight;

    public DanmakuImageSpan(Drawable drawable, int verticalAlignment) {
        this(drawable, verticalAlignment, 0, 0);
    }

    public DanmakuImageSpan(Drawable drawable, int verticalAlignment, int paddingLeft, int paddingRight) {
        super(drawable, verticalAlignment);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return paddingLeft + super.getSize(paint, text, start, end, fm) + paddingRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (getVerticalAlignment() != ALIGN_CENTER_LINE) {
            super.draw(canvas, text, start, end, x + paddingLeft, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.translate(x + paddingLeft, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
