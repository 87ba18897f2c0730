package com.raltedex.module_live.animator.manager;

import com.raltedex.module_live.animator.AnimatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of items one after another, each through the view that createView makes for it.
 * The owner calls play() again and again (its queue's loop): each call moves the current view on
 * by its state, and a completed view makes way for the next item.
 */
public abstract class AnimatorBusiness<T>
{
    private final List<T> items = new ArrayList<>();
    private AnimatorView currentView;

    /**
     * Idle when no item waits and no view plays.
     */
    public boolean isIdle()
    {
        return items.isEmpty() && currentView == null;
    }

    public void setItem(T item)
    {
        items.clear();
        if (item != null)
        {
            items.add(item);
        }
    }

    public void setItems(List<T> list)
    {
        items.clear();
        if (list != null)
        {
            for (T item : list)
            {
                if (item != null)
                {
                    items.add(item);
                }
            }
        }
    }

    public void play()
    {
        boolean started = currentView != null;
        if (currentView != null && currentView.getState() == AnimatorView.State.Complete)
        {
            currentView = null;
        }

        while (currentView == null && !items.isEmpty())
        {
            started = true;
            currentView = createView(items.remove(0));
        }
        if (currentView == null)
        {
            if (started)
            {
                onFinish();
            }
            return;
        }

        switch (currentView.getState())
        {
            case Idle:
                prepareView(currentView);
                currentView.prepare();
                break;
            case PrepareSuccess:
            case PrepareFailed:
                currentView.play();
                break;
            default:
                break;
        }
    }

    /**
     * The view that plays the item; null skips it.
     */
    protected abstract AnimatorView createView(T item);

    /**
     * Puts the view where it shows, before it is prepared.
     */
    protected abstract void prepareView(AnimatorView view);

    /**
     * Called when the last item has played.
     */
    protected abstract void onFinish();
}
