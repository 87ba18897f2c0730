/*
 * Hands out one selector per view from a static cache, creating it on the first request. The cache
 * is a WeakHashMap, so an entry goes away once its view is no longer otherwise reachable.
 */
package com.sd.lib.selection.selector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.lib.selection.state.ImageState;
import com.sd.lib.selection.state.SelectionState;
import com.sd.lib.selection.state.TextState;

import java.util.Map;
import java.util.WeakHashMap;

public final class Selectors
{
    private Selectors()
    {
    }

    /**
     * Holds selectors of every kind; asking for a different kind replaces the entry, e.g.
     * textSelector after viewSelector on the same TextView builds a new TextSelectorImpl, since
     * ViewSelectorImpl is not a TextSelector.
     */
    private static final Map<View, Selector> selectorCache = new WeakHashMap<>();

    public static ViewSelector viewSelector(View view)
    {
        // A null view gives null instead of reaching the selector constructor, which would throw.
        if (view == null)
            return null;

        final Selector<SelectionState> cache = selectorCache.get(view);
        Selector<SelectionState> selector;
        if (cache instanceof ViewSelector)
        {
            selector = cache;
        } else
        {
            selector = new ViewSelectorImpl(view);
            selectorCache.put(view, selector);
        }
        return (ViewSelector) selector;
    }

    public static TextSelector textSelector(TextView view)
    {
        if (view == null)
            return null;

        final Selector<TextState> cache = selectorCache.get(view);
        Selector<TextState> selector;
        if (cache instanceof TextSelector)
        {
            selector = cache;
        } else
        {
            selector = new TextSelectorImpl(view);
            selectorCache.put(view, selector);
        }
        return (TextSelector) selector;
    }

    public static ImageSelector imageSelector(ImageView view)
    {
        if (view == null)
            return null;

        final Selector<ImageState> cache = selectorCache.get(view);
        Selector<ImageState> selector;
        if (cache instanceof ImageSelector)
        {
            selector = cache;
        } else
        {
            selector = new ImageSelectorImpl(view);
            selectorCache.put(view, selector);
        }
        return (ImageSelector) selector;
    }

    /**
     * 从缓存移除一个对应的Selector并解绑
     *
     * @param view
     */
    public static void remove(View view)
    {
        // Detaching stops the selector from reacting to draws; a view that is not in the cache is
        // ignored.
        final Selector selector = selectorCache.remove(view);
        if (selector != null)
            selector.setAttached(false);
    }
}
