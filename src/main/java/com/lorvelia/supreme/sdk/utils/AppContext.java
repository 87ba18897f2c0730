package com.lorvelia.supreme.sdk.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application context for the SDK layer; the application sets it in onCreate (init), which
 * also starts TopActivityHolder.
 */
public class AppContext {

    private static Application application;

    public static void init(Application app) {
        application = app;
        TopActivityHolder.register(app);
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
