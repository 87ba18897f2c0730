package com.sd.lib.view.listener.state;

import android.view.View;

/**
 * Watches whether a view is selected and calls onStateChanged when it changes; setView(null)
 * stops, notifyCurrentState() reports the current state at once.
 */
public abstract class SelectedStateListener<T extends View>
{
    private final com.sd.lib.g.a.a.FViewSelectedWatcher<T> mWatcher = new com.sd.lib.g.a.a.FViewSelectedWatcher<T>()
    {
        @Override
        protected void onValueChanged(T view, Boolean oldValue, Boolean newValue)
        {
            onStateChanged(view, oldValue, newValue);
        }
    };

    public final void setView(T view)
    {
        mWatcher.setView(view);
    }

    public final T getView()
    {
        return mWatcher.getView();
    }

    public final void notifyCurrentState()
    {
        mWatcher.notifyCurrentValue();
    }

    protected abstract void onStateChanged(T item, Boolean oldState, Boolean newState);
}
