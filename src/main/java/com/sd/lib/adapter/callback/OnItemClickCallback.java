package com.sd.lib.adapter.callback;

import android.view.View;

/**
 * Told of a click on an item and the clicked view.
 */
public interface OnItemClickCallback<T>
{
    void onItemClick(T item, View view);
}
