/*
 * Stores each orientation reading from the system and notifies an optional callback, which then
 * reads the latest value through getOrientation. Readings arrive only after the inherited enable()
 * has been called.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {

    private OrientationCallback callback;
    /**
     * Stays 0 until the first event arrives, then holds the raw value passed to
     * onOrientationChanged.
     */
    int orientation;


    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    public OrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
        if (callback != null) {
            callback.onRotated();
        }

    }

    public int getOrientation() {
        return orientation;
    }


    public interface OrientationCallback {
        void onRotated();
    }
}
