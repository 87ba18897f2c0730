package com.sd.lib.selection.selector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.lib.selection.state.SelectionState;

/**
 * A view's selection look under shrunk names (see {@link Selector}): {@code a(view)} makes the
 * selector (text, image or plain view states), {@code a(listener)} sets the states up,
 * {@code c(selected)} selects.
 */
public class c<T extends SelectionState> extends AbstractSelector<T>
{
    private final Factory<T> mFactory;

    private interface Factory<T>
    {
        T create();
    }

    private c(View view, Factory<T> factory)
    {
        super(view);
        mFactory = factory;
    }

    public static c<com.sd.lib.selection.c.f> a(TextView view)
    {
        return new c<>(view, new Factory<com.sd.lib.selection.c.f>()
        {
            @Override
            public com.sd.lib.selection.c.f create()
            {
                return new com.sd.lib.selection.c.f();
            }
        });
    }

    public static c<com.sd.lib.selection.c.b> a(ImageView view)
    {
        return new c<>(view, new Factory<com.sd.lib.selection.c.b>()
        {
            @Override
            public com.sd.lib.selection.c.b create()
            {
                return new com.sd.lib.selection.c.b();
            }
        });
    }

    public static c<com.sd.lib.selection.c.g> a(View view)
    {
        return new c<>(view, new Factory<com.sd.lib.selection.c.g>()
        {
            @Override
            public com.sd.lib.selection.c.g create()
            {
                return new com.sd.lib.selection.c.g();
            }
        });
    }

    @Override
    protected T createState()
    {
        return mFactory.create();
    }

    public c<T> a(final SelectionListener<T> listener)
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

    public c<T> c(boolean selected)
    {
        setSelected(selected);
        return this;
    }
}
