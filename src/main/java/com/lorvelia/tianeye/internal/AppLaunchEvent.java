/*
 * Builds and logs one appLaunch event per process, recording where the launch came from and any
 * data passed with it. The lifecycle tracker calls logEvent when the first activity is created,
 * and a static flag turns later calls into no-ops. The source and data come from that activity's
 * intent extras under launch_from and launch_data. When either is missing or empty, the public
 * static fields are used instead, and other code can set these before the first activity starts.
 * getJSONObject writes both values into the event bundle at serialization time.
 */
package com.lorvelia.tianeye.internal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.event.AppEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLaunchEvent extends AppEvent {
    public static final String LAUNCH_DATA = "launch_data";
    public static final String LAUNCH_FROM = "launch_from";
    public static final String LAUNCH_FROM_APP = "app";
    public static final String LAUNCH_FROM_DESKTOP = "desktop";
    public static final String LAUNCH_FROM_PUSH = "push";
    /**
     * Fallbacks used when the launching intent carries no non-empty launch_data or launch_from
     * extra.
     */
    public static String staticLaunchData;
    public static String staticLaunchFrom = LAUNCH_FROM_DESKTOP;

    private String launchData;
    private String launchFrom = LAUNCH_FROM_DESKTOP;
    /**
     * Process-wide and never cleared, so at most one appLaunch is logged per process.
     */
    private static boolean isLaunchApp;

    private AppLaunchEvent() {
        super("appLaunch");
    }

    public static AppLaunchEvent build() {
        return new AppLaunchEvent();
    }

    public static void logEvent(Activity activity) {
        if (!isLaunchApp) {
            isLaunchApp = true;
            String launchData = null;
            String launchFrom = LAUNCH_FROM_DESKTOP;
            // A null activity still logs an event, with no data and the desktop source.
            if (activity != null) {
                launchData = getLaunchData(activity);
                launchFrom = getLaunchFrom(activity);
            }
            AppLaunchEvent event = AppLaunchEvent.build().setLaunchData(launchData).setLaunchFrom(launchFrom);
            TianeyeSdk.getInstance().logEvent(event);
        }
    }

    private static String getLaunchData(Activity activity) {
        Bundle b = activity.getIntent().getExtras();
        // An empty string in the extra counts as missing and falls back to staticLaunchData.
        if (b == null || TextUtils.isEmpty(b.getString(LAUNCH_DATA)))
            return staticLaunchData;
        else
            return b.getString(LAUNCH_DATA);
    }

    private static String getLaunchFrom(Activity activity) {
        Bundle b = activity.getIntent().getExtras();
        // Example: extras holding launch_from "push" give "push"; no extras or an empty value give
        // staticLaunchFrom, which is "desktop" unless it was changed.
        if (b == null || TextUtils.isEmpty(b.getString(LAUNCH_FROM)))
            return staticLaunchFrom;
        else
            return b.getString(LAUNCH_FROM);
    }

    private AppLaunchEvent setLaunchData(String launchData) {
        this.launchData = launchData;
        return this;
    }

    private AppLaunchEvent setLaunchFrom(String launchFrom) {
        this.launchFrom = launchFrom;
        return this;
    }

    @Override
    public JSONObject getJSONObject() {
        try {
            putString(LAUNCH_FROM, launchFrom);
            putString(LAUNCH_DATA, launchData);
            // Both values are written into the inherited bundle on every call; a JSON error prints
            // the stack trace and returns null.
            return getJSONObjectForAppEvent(eventName, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
