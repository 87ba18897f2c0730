package com.raltedex.module_common.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the items of a vertical list (orientation 1), or between the columns of a
 * horizontal one (orientation 0).
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration
{
    private final int orientation;
    private final Paint paint = new Paint();
    private int dividerHeight = 1;

    public ItemDividerDecoration(int orientation)
    {
        this.orientation = orientation;
        paint.setColor(Color.LTGRAY);
    }

    public void setDividerColor(int color)
    {
        paint.setColor(color);
    }

    public void setDividerHeight(int height)
    {
        dividerHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (orientation == 1)
        {
            outRect.set(0, 0, 0, dividerHeight);
        } else
        {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            final View child = parent.getChildAt(i);
            if (orientation == 1)
            {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            } else
            {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
