package com.lorvelia.tubusiness;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the process-wide context and runs the set-up of the modules.
 */
public class MyApp extends Application {

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The application context. */
    public static Context getmContext() {
        return instance;
    }

    /** The application context (same as getmContext). */
    public static Context getAppContext() {
        return getmContext();
    }
}
