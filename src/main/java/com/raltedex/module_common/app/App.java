package com.raltedex.module_common.app;

import android.app.Application;

/**
 * The live module's start-up object under its other name: callers reach the application through
 * App.getApplication(), which AppInitializer (made and run by MyApp) keeps.
 */
public class App extends AppInitializer
{
    public App(Application application, String appKey, int appCode)
    {
        super(application, appKey, appCode);
    }
}
