package com.sd.lib.adapter.b;

import android.view.View;

/**
 * Item click callback (shrunk name): position, item, clicked view.
 */
public interface b<T>
{
    void a(int position, T item, View view);
}
