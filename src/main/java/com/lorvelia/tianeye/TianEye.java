package com.lorvelia.tianeye;

import android.app.Application;
import android.os.Bundle;

import com.lorvelia.tianeye.util.LogBehavior;
import com.lorvelia.tianeye.watchdog.Watchdog;

/**
 * TianeyeSdk under the names that its other callers use.
 */
public class TianEye {

    private static final TianEye INSTANCE = new TianEye();

    public static TianEye getInstance() {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debugMode) {
        TianeyeSdk.setDebugMode(debugMode);
    }

    public static void setUserID(String userId) {
        TianeyeSdk.setUserId(userId);
    }

    public static boolean isLoggingBehaviorEnabled(LogBehavior behavior) {
        return TianeyeSdk.isLoggingBehaviorEnabled(behavior);
    }

    public void setApplicationId(String id) {
        TianeyeSdk.getInstance().setApplicationId(id);
    }

    public void sdkInitialize(Application application) {
        TianeyeSdk.getInstance().init(application);
    }

    public void logEvent(String eventName, Bundle params) {
        TianeyeSdk.getInstance().logEvent(eventName, params);
    }

    public void addWatchdog(Watchdog watchdog) {
        TianeyeSdk.getInstance().addObserver(watchdog);
    }
}
