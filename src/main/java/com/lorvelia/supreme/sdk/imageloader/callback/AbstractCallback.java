/*
 * Base Callback<Object> with empty onProgress, onSuccess and onFinish, which leaves onLoad and
 * onError to subclasses.
 */
package com.lorvelia.supreme.sdk.imageloader.callback;

public abstract class AbstractCallback implements Callback<Object> {

    public static int NO_SIZE = -1;

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(Object resource) {

    }

    public void onFinish() {

    }

    /**
     * Starts at 0; only reset sets it to NO_SIZE, which is -1.
     */
    private int size;

    /**
     * Reset
     */
    public void reset() {
        setSize(NO_SIZE);
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * load
     */
    public abstract void onLoad();
}
