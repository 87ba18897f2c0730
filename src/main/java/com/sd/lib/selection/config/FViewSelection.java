package com.sd.lib.selection.config;

import android.view.View;
import android.widget.TextView;

import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.selector.Selector;
import com.sd.lib.selection.selector.Selectors;

/**
 * The look of a view in its normal and selected state, set up with a {@link PropertiesConfig}
 * (see {@link Selectors}).
 */
public final class FViewSelection<T extends com.sd.lib.selection.state.SelectionState>
{
    private final Selector<?> mSelector;

    private FViewSelection(Selector<?> selector)
    {
        mSelector = selector;
    }

    public static FViewSelection<TextViewProperties> ofTextView(TextView view)
    {
        return new FViewSelection<>(Selectors.textSelector(view));
    }

    public static FViewSelection<ViewProperties> ofView(View view)
    {
        return new FViewSelection<>(Selectors.viewSelector(view));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FViewSelection<T> setConfig(final PropertiesConfig<T> config)
    {
        mSelector.setSelectionListener((SelectionListener) new SelectionListener<T>()
        {
            @Override
            public void onSelectionChanged(T normal, T selected)
            {
                config.config(normal, selected);
            }
        });
        return this;
    }

    public FViewSelection<T> setSelected(boolean selected)
    {
        mSelector.setSelected(selected);
        return this;
    }
}
