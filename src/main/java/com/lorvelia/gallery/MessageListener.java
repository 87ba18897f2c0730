/*
 * Callback pair: one method takes a message string, the other takes nothing.
 */
package com.lorvelia.gallery;

public interface MessageListener {

    void onMessage(String message);

    void onClear();
}
