/*
 * A single empty onTrigger callback for subclasses to override.
 */
package com.lorvelia.view.adapter.base;

public class SimpleCallback {
    public void onTrigger() {

    }
}
