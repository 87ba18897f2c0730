package com.sd.lib.g;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a value of a view (read by getValue(view)) before each frame is drawn and calls
 * onValueChanged(view, oldValue, newValue) when it changed; the first value seen comes with a null
 * old value. setView(view) sets the watched view (null stops watching), notifyCurrentValue()
 * reports the current value at once.
 */
public abstract class FViewValueWatcher<V extends View, T>
{
    private V mView;
    private T mValue;
    private boolean mHasValue;

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener()
    {
        @Override
        public boolean onPreDraw()
        {
            check(false);
            return true;
        }
    };

    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            v.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            v.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
    };

    /** The watched view, or null. */
    public final V getView()
    {
        return mView;
    }

    /** Watches the view; null stops watching. */
    public final void setView(V view)
    {
        if (mView == view)
            return;
        if (mView != null)
        {
            mView.removeOnAttachStateChangeListener(mAttachListener);
            mView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        mView = view;
        mValue = null;
        mHasValue = false;
        if (view != null)
        {
            view.addOnAttachStateChangeListener(mAttachListener);
            if (view.isAttachedToWindow())
                view.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }
    }

    /** Reports the current value now, changed or not. */
    public final void notifyCurrentValue()
    {
        check(true);
    }

    private void check(boolean always)
    {
        final V view = mView;
        if (view == null)
            return;
        final T value = getValue(view);
        final boolean changed = !mHasValue || (value == null ? mValue != null : !value.equals(mValue));
        if (!changed && !always)
            return;
        final T old = mHasValue ? mValue : null;
        mValue = value;
        mHasValue = true;
        onValueChanged(view, old, value);
    }

    /** The watched value of the view. */
    protected abstract T getValue(V view);

    protected abstract void onValueChanged(V view, T oldValue, T newValue);
}
