package com.sd.lib.adapter.b;

import android.view.View;

/**
 * Item long-click callback (shrunk name); true consumes the click.
 */
public interface c<T>
{
    boolean a(int position, T item, View view);
}
