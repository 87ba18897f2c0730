/*
 * Empty-bodied selection callbacks; a subclass overrides only the ones it uses.
 */
package com.lorvelia.view.adapter.base;

public class ClickHandler {
    public void onSelect() {

    }

    public void onSelectIndex(int index) {

    }

    public void onReset() {

    }
}
