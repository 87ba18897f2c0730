/*
 * Keeps an unselected and a selected SelectionState for one view and applies whichever matches
 * view.isSelected(). setListener creates the states lazily and the listener fills them in; until
 * then nothing is applied. Before each draw, a ViewWatcher calls syncSelected. If the view's flag
 * differs from the last one applied, the matching state is applied, posted to the view's queue
 * when animate is set and at once otherwise.
 */
package com.sd.lib.selection.selector;

import android.view.View;

import com.sd.lib.selection.state.SelectionState;

abstract class AbstractSelector<T extends SelectionState> implements Selector<T>
{
    /**
     * Null until setListener creates them, and null again after clear.
     */
    private T unselectedState;
    private T selectedState;

    private boolean animate = true;
    /**
     * Flag last applied, compared with the view's flag before each draw.
     */
    private boolean selected;

    private final ViewWatcher<View> viewWatcher = new ViewWatcher<View>()
    {
        @Override
        protected void onPreDrawView(View view)
        {
            syncSelected();
        }
    };
    private final Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            updateSelection(getView());
        }
    };

    public AbstractSelector(View view)
    {
        if (view == null)
            throw new NullPointerException("view is null");

        // The current flag is recorded now, but no state exists yet, so nothing is applied.
        viewWatcher.setView(view);
        setAttached(true);

        updateSelection(view);
    }

    private View getView()
    {
        return viewWatcher.getView();
    }

    @SuppressWarnings("unchecked")
    protected abstract T createState();

    @SuppressWarnings("unchecked")
    @Override
    public Selector setAttached(boolean attached)
    {
        if (attached)
        {
            viewWatcher.attach();
        } else
        {
            viewWatcher.detach();
        }
        return this;
    }

    @Override
    public Selector setAnimate(boolean animate)
    {
        this.animate = animate;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Selector setListener(SelectionListener<T> listener)
    {
        if (listener != null)
        {
            // States are created once and reused, so a second listener edits the same objects the
            // first one filled.
            if (unselectedState == null)
                unselectedState = createState();

            if (selectedState == null)
                selectedState = createState();

            listener.onSelectionChanged(unselectedState, selectedState);
            updateSelection(getView());
        }

        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Selector setSelectionListener(SelectionListener<? extends T> listener)
    {
        return setListener((SelectionListener<T>) listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Selector clear()
    {
        // The view keeps whatever was last applied; later updates apply nothing until setListener
        // runs again.
        unselectedState = null;
        selectedState = null;

        return this;
    }

    @Override
    public Selector setSelected(boolean selected)
    {
        final View view = getView();
        if (view != null)
        {
            // Applying here updates selected, so the next pre-draw sees no difference and does
            // nothing more.
            view.setSelected(selected);
            updateSelection(view);
        }

        return this;
    }

    private void syncSelected()
    {
        final View view = getView();
        if (view == null)
            return;

        final boolean viewSelected = view.isSelected();
        if (selected != viewSelected)
        {
            if (animate)
            {
                view.post(updateRunnable);
            } else
            {
                updateSelection(view);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void updateSelection(View view)
    {
        if (view == null)
            return;

        selected = view.isSelected();

        if (selected)
        {
            if (selectedState != null)
                selectedState.applyTo(view);
        } else
        {
            if (unselectedState != null)
                unselectedState.applyTo(view);
        }
    }
}
