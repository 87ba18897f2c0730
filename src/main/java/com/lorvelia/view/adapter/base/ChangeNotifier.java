/*
 * Empty-bodied change callbacks, so a subclass overrides only the events it handles.
 */
package com.lorvelia.view.adapter.base;

public class ChangeNotifier<T>  {
    public void onRefresh() {

    }

    public void onItemChanged(boolean added, T item) {

    }

    public void onItemReplaced(boolean inserted, T item, T newItem) {

    }
}
