/*
 * Draws each line of text twice: first as a stroke with outlinePaint, then through the normal
 * TextView drawing on top. The fill covers the inner half of the stroke, so an outline remains
 * around the glyphs. Color and width come from the outlineColor and outlineSize attributes or from
 * the setOuter setters.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltedex.live.R;

/**
 * @功能 文字描边
 */
public class SDOutLineTextView extends AppCompatTextView
{

    Paint outlinePaint;

    public SDOutLineTextView(Context context)
    {
        super(context);
        initOutline(null);
    }

    public SDOutLineTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initOutline(attrs);
    }

    public SDOutLineTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initOutline(attrs);
    }

    public void setOuterColor(@ColorInt int color)
    {
        outlinePaint.setColor(color);
    }

    public void setOuterWidth(@Px float width)
    {
        outlinePaint.setStrokeWidth(width);
    }

    public void setOuterTypeface(Typeface typeface)
    {
        outlinePaint.setTypeface(typeface);
    }

    private void initOutline(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SDOutLineTextView);
        int outerColor = a.getColor(R.styleable.SDOutLineTextView_outlineColor, 0);
        // Both values default to 0, which is also what the code-only constructor gets because it
        // passes null attrs.
        int outerWidth = a.getDimensionPixelSize(R.styleable.SDOutLineTextView_outlineSize, 0);
        a.recycle();

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(outerColor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(outerWidth);
        // The typeface is captured only here, so after a later setTypeface call, setOuterTypeface
        // is needed to keep the outline matching.
        outlinePaint.setTypeface(this.getTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Text size is copied on every draw, so setTextSize changes stay in step with the outline.
        outlinePaint.setTextSize(getTextSize());
        Layout layout = getLayout();
        for (int i = 0; i < getLineCount(); i++)
        {
            canvas.drawText(getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString(), getTotalPaddingLeft() + layout.getLineLeft(i), getTotalPaddingTop() + layout.getLineBaseline(i), outlinePaint);
        }
        super.onDraw(canvas);
    }

}
