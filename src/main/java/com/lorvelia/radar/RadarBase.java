/*
 * Holds the Application shared by Radar and its reflectively loaded UI; init copies it from a
 * Builder.
 */
package com.lorvelia.radar;

import android.app.Application;
import android.content.Context;

class RadarBase {
    public Application application;
    public Context getContext() {
        return application;
    }

    public void init(Radar.Builder builder) {
        application = builder.application;
    }
}
