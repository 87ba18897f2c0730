/*
 * Makes every QueueView subclass use an FSimpleLooper, and because createLooper is final,
 * subclasses only implement consume.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;

public abstract class LooperView<T> extends QueueView<T>
{
    public LooperView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    final protected com.sd.lib.looper.Looper createLooper()
    {
        return new com.sd.lib.looper.impl.FSimpleLooper();
    }
}
