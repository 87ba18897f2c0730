/*
 * Calls onPreDrawView before each draw of one weakly held view while attached. attach registers a
 * window-attach listener and a pre-draw listener. The pre-draw listener lives on the view's
 * ViewTreeObserver, so the attach listener re-registers it whenever the view enters or leaves a
 * window. detach removes both listeners, and setView detaches from the old view before switching.
 */
package com.sd.lib.selection.selector;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

abstract class ViewWatcher<V extends View>
{
    private WeakReference<V> view;

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            updatePreDrawListener(v, true);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            updatePreDrawListener(v, false);
        }
    };

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener()
    {
        @Override
        public boolean onPreDraw()
        {
            onPreDrawView(getView());
            // Returning true lets the draw go ahead.
            return true;
        }
    };

    public final V getView()
    {
        return view == null ? null : view.get();
    }

    public final void setView(V view)
    {
        final V oldView = getView();

        if (oldView != view)
        {
            // Runs on the old view, so it loses both listeners; the new view gets none until
            // attach is called.
            detach();

            this.view = view == null ? null : new WeakReference<>(view);
            onViewChanged(oldView, view);
        }
    }

    /**
     * 绑定
     */
    public final void attach()
    {
        final V view = getView();
        if (view == null)
            return;

        updateAttachListener(view, true);
        updatePreDrawListener(view, true);
    }

    /**
     * 解绑
     */
    public final void detach()
    {
        final V view = getView();
        if (view == null)
            return;

        updateAttachListener(view, false);
        updatePreDrawListener(view, false);
    }

    /**
     * 更新attach监听
     *
     * @param view
     * @param attach
     */
    private void updateAttachListener(View view, boolean attach)
    {
        // Removing before adding keeps repeated attach calls from registering the listener twice.
        view.removeOnAttachStateChangeListener(attachListener);

        if (attach)
            view.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * 更新PreDraw监听
     *
     * @param view
     * @param attach
     */
    private void updatePreDrawListener(View view, boolean attach)
    {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws when used, so a dead one is skipped.
        if (observer.isAlive())
        {
            observer.removeOnPreDrawListener(preDrawListener);

            if (attach)
                observer.addOnPreDrawListener(preDrawListener);
        }
    }

    protected void onViewChanged(V oldView, V view)
    {
    }

    protected abstract void onPreDrawView(V view);

    public void onViewUpdated()
    {
    }
}
