/*
 * MessageListener whose onMessage and onClear both do nothing.
 */
package com.lorvelia.gallery;

public class EmptyMessageListener implements MessageListener {
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClear() {

    }
}
