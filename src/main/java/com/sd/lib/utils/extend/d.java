package com.sd.lib.utils.extend;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back press handling of a shown view (shrunk names) over {@link FCancelableViewDetector}:
 * {@code a()} handles the press, {@code a(event)} dispatches a key event.
 */
public abstract class d extends FCancelableViewDetector
{
    public d(View view)
    {
        super(view);
    }

    protected abstract boolean a();

    @Override
    protected final boolean onBackPressed()
    {
        return a();
    }

    public boolean a(KeyEvent event)
    {
        return dispatchKeyEvent(event);
    }
}
