package com.sd.lib.adapter.b;

import android.view.View;

/**
 * Item long-click callback without a position (shrunk name); true consumes the click.
 */
public interface e<T>
{
    boolean a(T item, View view);
}
