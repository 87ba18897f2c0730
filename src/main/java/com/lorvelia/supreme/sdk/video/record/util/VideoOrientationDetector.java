/*
 * Keeps the latest device angle reported by OrientationEventListener and notifies one optional
 * listener on each change. The callback carries no value, so the listener reads the angle through
 * getOrientation.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class VideoOrientationDetector extends OrientationEventListener {

    /**
     * Holds the raw angle in degrees, or ORIENTATION_UNKNOWN (-1) when the device lies flat. It
     * stays 0 until the first event, and events only arrive after enable() is called.
     */
    int Orientation;


    public interface OrientationChangedListener {
        void onOrientationChanged();
    }

    private OrientationChangedListener listener;

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    public VideoOrientationDetector(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Orientation = orientation;
        if (listener != null)
            listener.onOrientationChanged();
    }


    public int getOrientation(){
        return Orientation;
    }

}
