package com.sd.lib.selection.selector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.lib.selection.state.SelectionState;

/**
 * A view's selection look (see {@link Selector}): {@code of(view)} makes the selector (text,
 * image or plain view states), {@code setup(listener)} sets the states up,
 * {@code select(selected)} selects.
 */
public class FSelector<T extends SelectionState> extends AbstractSelector<T>
{
    private final Factory<T> mFactory;

    private interface Factory<T>
    {
        T create();
    }

    private FSelector(View view, Factory<T> factory)
    {
        super(view);
        mFactory = factory;
    }

    public static FSelector<com.sd.lib.selection.c.FTextState> of(TextView view)
    {
        return new FSelector<>(view, new Factory<com.sd.lib.selection.c.FTextState>()
        {
            @Override
            public com.sd.lib.selection.c.FTextState create()
            {
                return new com.sd.lib.selection.c.FTextState();
            }
        });
    }

    public static FSelector<com.sd.lib.selection.c.FImageState> of(ImageView view)
    {
        return new FSelector<>(view, new Factory<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public com.sd.lib.selection.c.FImageState create()
            {
                return new com.sd.lib.selection.c.FImageState();
            }
        });
    }

    public static FSelector<com.sd.lib.selection.c.FViewState> of(View view)
    {
        return new FSelector<>(view, new Factory<com.sd.lib.selection.c.FViewState>()
        {
            @Override
            public com.sd.lib.selection.c.FViewState create()
            {
                return new com.sd.lib.selection.c.FViewState();
            }
        });
    }

    @Override
    protected T createState()
    {
        return mFactory.create();
    }

    public FSelector<T> setup(final SelectionListener<T> listener)
    {
        setListener(new SelectionListener<T>()
        {
            @Override
            public void onSelectionChanged(T unselectedState, T selectedState)
            {
                listener.onSelectionChanged(unselectedState, selectedState);
            }
        });
        return this;
    }

    public FSelector<T> select(boolean selected)
    {
        setSelected(selected);
        return this;
    }
}
