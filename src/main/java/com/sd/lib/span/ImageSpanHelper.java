package com.sd.lib.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Size and placement of a drawable inside a line of text: its width (0: as tall as the text,
 * keeping the drawable's shape), the space on its left and right, a raise above the bottom, and
 * its vertical alignment.
 */
public class ImageSpanHelper
{
    public enum VerticalAlignType
    {
        /** The drawable's bottom on the line's bottom. */
        ALIGN_BOTTOM,
        /** The drawable's bottom on the text's baseline. */
        ALIGN_BASELINE,
        /** Centred on the text. */
        ALIGN_CENTER
    }

    private int mWidth;
    private int mMarginLeft;
    private int mMarginRight;
    private int mMarginBottom;
    private VerticalAlignType mAlignType = VerticalAlignType.ALIGN_CENTER;

    public void setWidth(int width)
    {
        mWidth = Math.max(0, width);
    }

    public void setMarginLeft(int margin)
    {
        mMarginLeft = margin;
    }

    public void setMarginRight(int margin)
    {
        mMarginRight = margin;
    }

    public void setMarginBottom(int margin)
    {
        mMarginBottom = margin;
    }

    public void setVerticalAlignType(VerticalAlignType type)
    {
        if (type == null)
            throw new IllegalArgumentException("type is null");
        mAlignType = type;
    }

    /** Sets the drawable's bounds for the text paint and returns the width the span takes. */
    public int getSize(Drawable drawable, Paint paint, Paint.FontMetricsInt fm)
    {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        final int textHeight = metrics.descent - metrics.ascent;
        int width = 0;
        int height = 0;
        if (drawable != null)
        {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            if (mWidth > 0)
            {
                width = mWidth;
                height = intrinsicWidth > 0 && intrinsicHeight > 0 ? Math.round(width * intrinsicHeight / (float) intrinsicWidth) : width;
            } else
            {
                height = textHeight;
                width = intrinsicWidth > 0 && intrinsicHeight > 0 ? Math.round(height * intrinsicWidth / (float) intrinsicHeight) : height;
            }
            drawable.setBounds(0, 0, width, height);
        }

        if (fm != null)
        {
            // A drawable taller than the text makes the line taller.
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
            if (mAlignType == VerticalAlignType.ALIGN_CENTER)
            {
                final float centre = (metrics.ascent + metrics.descent) / 2f;
                final int drawTop = (int) Math.floor(centre - height / 2f - mMarginBottom);
                final int drawBottom = (int) Math.ceil(centre + height / 2f - mMarginBottom);
                if (drawTop < fm.ascent)
                {
                    fm.top -= fm.ascent - drawTop;
                    fm.ascent = drawTop;
                }
                if (drawBottom > fm.descent)
                {
                    fm.bottom += drawBottom - fm.descent;
                    fm.descent = drawBottom;
                }
            } else
            {
                final int extra = height + mMarginBottom - textHeight;
                if (extra > 0)
                {
                    fm.ascent -= extra;
                    fm.top -= extra;
                }
            }
        }
        return mMarginLeft + width + mMarginRight;
    }

    public void draw(Canvas canvas, Drawable drawable, float x, int top, int y, int bottom, Paint paint)
    {
        if (drawable == null)
            return;
        final int height = drawable.getBounds().height();
        final float drawTop;
        switch (mAlignType)
        {
            case ALIGN_BOTTOM:
                drawTop = bottom - height - mMarginBottom;
                break;
            case ALIGN_BASELINE:
                drawTop = y - height - mMarginBottom;
                break;
            default:
                final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                drawTop = y + (metrics.ascent + metrics.descent) / 2f - height / 2f - mMarginBottom;
                break;
        }
        canvas.save();
        canvas.translate(x + mMarginLeft, drawTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}
