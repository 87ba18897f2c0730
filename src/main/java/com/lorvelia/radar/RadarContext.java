/*
 * Keeps the Application taken from a Radar.Builder and returns it as the Context; getContext gives
 * null until init has run.
 */
package com.lorvelia.radar;

import android.app.Application;
import android.content.Context;

class RadarContext {
    public Application application;

    public Context getContext() {
        return application;
    }

    public void init(Radar.Builder builder) {
        this.application = builder.application;
    }
}
