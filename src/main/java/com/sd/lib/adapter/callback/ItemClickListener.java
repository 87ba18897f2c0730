package com.sd.lib.adapter.callback;

import android.view.View;

/**
 * Told of a click on an item: its position, the item and the clicked view.
 */
public interface ItemClickListener<T>
{
    void onItemClick(int position, T item, View view);
}
