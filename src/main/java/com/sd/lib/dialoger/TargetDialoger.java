package com.sd.lib.dialoger;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.dialoger.impl.FDialoger;

/**
 * Shows a dialoger's content next to a target view ({@link Position}), moved by the margins.
 * Shrunk names: {@code a(x)} / {@code b(y)} margins, {@code a(target, position)} shows.
 */
public class TargetDialoger
{
    public enum Position
    {
        /** above the target, centred on it */
        TopOutsideCenter,
        /** below the target, aligned with its left */
        BottomOutside,
        /** below the target, aligned with its right */
        BottomOutsideRight
    }

    private final FDialoger mDialoger;
    private int mMarginX;
    private int mMarginY;

    public TargetDialoger(FDialoger dialoger)
    {
        mDialoger = dialoger;
    }

    public TargetDialoger setMarginX(int margin)
    {
        mMarginX = margin;
        return this;
    }

    public TargetDialoger setMarginY(int margin)
    {
        mMarginY = margin;
        return this;
    }

    public void show(final View target, final Position position)
    {
        mDialoger.setGravity(Gravity.TOP | Gravity.START);
        mDialoger.show();
        final View content = mDialoger.getContentView();
        if (content == null || target == null)
            return;
        content.setVisibility(View.INVISIBLE);
        content.post(new Runnable()
        {
            @Override
            public void run()
            {
                place(content, target, position);
                content.setVisibility(View.VISIBLE);
            }
        });
    }

    private void place(View content, View target, Position position)
    {
        final int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        final int[] rootLocation = new int[2];
        ((View) content.getParent()).getLocationOnScreen(rootLocation);
        final int tx = targetLocation[0] - rootLocation[0];
        final int ty = targetLocation[1] - rootLocation[1];
        final int x;
        final int y;
        switch (position)
        {
            case TopOutsideCenter:
                x = tx + (target.getWidth() - content.getWidth()) / 2;
                y = ty - content.getHeight();
                break;
            case BottomOutsideRight:
                x = tx + target.getWidth() - content.getWidth();
                y = ty + target.getHeight();
                break;
            default:
                x = tx;
                y = ty + target.getHeight();
                break;
        }
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        params.leftMargin = x + mMarginX;
        params.topMargin = y + mMarginY;
        content.setLayoutParams(params);
    }

    public TargetDialoger a(int marginX)
    {
        return setMarginX(marginX);
    }

    public TargetDialoger b(int marginY)
    {
        return setMarginY(marginY);
    }

    public void a(View target, Position position)
    {
        show(target, position);
    }
}
