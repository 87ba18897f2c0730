package com.sd.lib.adapter.b;

import android.view.View;

/**
 * Item click callback without a position (shrunk name).
 */
public interface d<T>
{
    void a(T item, View view);
}
