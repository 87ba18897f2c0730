package com.sd.lib.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Span that shows a drawable resource in the text, with a width, a vertical alignment and
 * margins (the bottom margin raises it; the left and right ones add space beside it).
 */
public class FImageSpan extends ReplacementSpan
{
    private final Drawable mDrawable;
    private final ImageSpanHelper mHelper = new ImageSpanHelper();

    public FImageSpan(Context context, int resId)
    {
        mDrawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public void setWidth(int width)
    {
        mHelper.setWidth(width);
    }

    public void setVerticalAlignType(ImageSpanHelper.VerticalAlignType type)
    {
        mHelper.setVerticalAlignType(type);
    }

    public void setMarginBottom(int marginBottom)
    {
        mHelper.setMarginBottom(marginBottom);
    }

    public void setMarginLeft(int marginLeft)
    {
        mHelper.setMarginLeft(marginLeft);
    }

    public void setMarginRight(int marginRight)
    {
        mHelper.setMarginRight(marginRight);
    }

    public Drawable getDrawable()
    {
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        return mHelper.getSize(mDrawable, paint, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        mHelper.draw(canvas, mDrawable, x, top, y, bottom, paint);
    }
}
