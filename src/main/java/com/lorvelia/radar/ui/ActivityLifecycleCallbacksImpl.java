/*
 * Lifecycle callbacks that show the floating radar view over other screens. On resume it is
 * attached to the activity, and on pause it is detached. This happens only for activities whose
 * class name does not contain the radar ui package string. All other callbacks do nothing.
 */
package com.lorvelia.radar.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvelia.radar.view.RadarFloatActionView;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    private static final String RADAR_MAIN_CLASS = "com.lorvelia.radar.ui.home.RadarMainActivity";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is a substring test, so classes in sub-packages such as ui.home also match and are
        // skipped. The check in onActivityPaused uses the same string, so attach and detach stay
        // paired.
        if (!activity.getClass().getName().contains("com.lorvelia.radar.ui")) {
            RadarFloatActionView.get().attach(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!activity.getClass().getName().contains("com.lorvelia.radar.ui")) {
            RadarFloatActionView.get().detach(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
