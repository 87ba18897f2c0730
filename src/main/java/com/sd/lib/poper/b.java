package com.sd.lib.poper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short-named {@link FPoper}: a(view) the pop view, a(viewGroup) the container, b(view) the
 * target, b(x) / c(y) the margins, a(attach) adds or removes it.
 */
public class b extends FPoper
{
    public b(Activity activity)
    {
        super(activity);
    }

    public b a(View popView)
    {
        setPopView(popView);
        return this;
    }

    public b a(ViewGroup container)
    {
        setContainer(container);
        return this;
    }

    public b b(View target)
    {
        setTarget(target);
        return this;
    }

    public b b(int marginX)
    {
        setMarginX(marginX);
        return this;
    }

    public b c(int marginY)
    {
        setMarginY(marginY);
        return this;
    }

    public b a(boolean attach)
    {
        attach(attach);
        return this;
    }
}
