package com.sd.lib.utils.extend;

import android.view.KeyEvent;
import android.view.View;

/**
 * Turns a back key press into {@link #onBackPressed()} while the view is shown.
 */
public abstract class FCancelableViewDetector
{
    private final View mView;

    public FCancelableViewDetector(View view)
    {
        mView = view;
    }

    /** Handles the back press; true consumes it. */
    protected abstract boolean onBackPressed();

    /** True when the event was a back key (down) that the shown view consumed. */
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        if (mView == null || !mView.isShown())
            return false;
        return onBackPressed();
    }
}
