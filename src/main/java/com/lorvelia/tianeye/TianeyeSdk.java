/*
 * Singleton entry point that configures event tracking and forwards logged events to an EventSink.
 * Static flags, the application id, the report config and extra senders are set first and read
 * once by init. init loads manifest meta-data, may register lifecycle tracking, and builds the
 * SQLite stores over one shared EventDbHelper. It then picks EventCenter or, in debug mode,
 * NoopEventSink. The logEvent overloads and onAppDestroy all go through the sink that init made,
 * and the page methods pass Activity and Fragment callbacks to SimplePageHandler.
 */
package com.lorvelia.tianeye;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvelia.tianeye.c.EventSink;
import com.lorvelia.tianeye.e.EventDispatcher;
import com.lorvelia.tianeye.e.EventObserver;
import com.lorvelia.tianeye.event.AppEventWrap;
import com.lorvelia.tianeye.event.Event;
import com.lorvelia.tianeye.exeception.TianeyeException;
import com.lorvelia.tianeye.internal.ActivityLifecycleTrack;
import com.lorvelia.tianeye.internal.EmptyJsonDataProvider;
import com.lorvelia.tianeye.internal.EmptyJsonProvider;
import com.lorvelia.tianeye.internal.JsonDataProvider;
import com.lorvelia.tianeye.internal.JsonProvider;
import com.lorvelia.tianeye.internal.JsonTransformer;
import com.lorvelia.tianeye.internal.NullJsonTransformer;
import com.lorvelia.tianeye.internal.SimplePageHandler;
import com.lorvelia.tianeye.util.DeviceInfo;
import com.lorvelia.tianeye.util.LogBehavior;
import com.lorvelia.tianeye.util.Logger;
import com.lorvelia.tianeye.util.PermissionUtils;
import com.lorvelia.tianeye.util.TianeyeLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("All")
public class TianeyeSdk {

    /**
     * The manifest value must be a string, because a numeric meta-data value comes back as an
     * Integer and makes init throw.
     */
    private static final String APPLICATION_ID_KEY = "com.lorvelia.tianeye.ApplicationId";
    private static final String AUTO_LOG_EVENTS_KEY = "com.lorvelia.tianeye.AutoLogAppEventsEnabled";
    private static volatile String appVersion;
    private static volatile String applicationId;
    private static Application applicationContext;
    /**
     * Starts true and can only be turned off by the manifest, since loadMetaData reads the key
     * only while it is still true. init registers lifecycle tracking only when it holds.
     */
    private static volatile boolean autoLogEnabled = true;
    private static volatile boolean debugMode;
    /**
     * Read at init to decide whether a SqliteLogStore is created, and by ReportScheduler to gate
     * real-time dispatch and logging.
     */
    private static volatile boolean enabled ;
    private static volatile boolean testMode;
    /**
     * Set only at the end of a successful init, so a throw for a missing application id leaves
     * init free to be called again.
     */
    private static boolean initialized;

    /**
     * Custom senders; init copies them into a new list, so senders added after init are not used
     * for reporting.
     */
    private final List<ReportSender> observers = new ArrayList<>();
    private EventSink eventManager;
    private ReportConfig reportConfig;
    private JsonProvider sessionListener;
    private JsonTransformer pageListener;
    private JsonDataProvider eventDao;
    /**
     * Starts with DEVELOPER_ERRORS and is locked on itself for every read and write.
     */
    private static final HashSet<LogBehavior> loggingBehaviors = new HashSet<>(
            Arrays.asList(LogBehavior.DEVELOPER_ERRORS));

    public interface InitCallback {
        void onInitialized();
    }

    private TianeyeSdk() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance lazily under the JVM class-initialisation lock.
     */
    private static class Holder {
        static final TianeyeSdk INSTANCE = new TianeyeSdk();
    }

    public static TianeyeSdk getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void init(Application context) {
        init(context, null);
    }

    /**
     * A repeat call only runs the callback. On the first call, the callback runs before
     * initialized is set and before the first-install check, so isInitialized is still false
     * inside it.
     */
    public synchronized void init(Application context, InitCallback callback) {
        if (initialized) {
            if(callback != null) {
                callback.onInitialized();
            }
            return;
        }

        PermissionUtils.checkNotNull(context, "applicationContext");
        applicationContext = context;
        loadMetaData(applicationContext);

        // throw exception if applicationId is null or empty
        if (Logger.isEmpty(applicationId)) {
            throw new TianeyeException("applicationId is Null "
                    + "AndroidManifest.xml or set by calling setApplicationId before initializing the sdk.");
        }

        if (applicationContext instanceof Application && autoLogEnabled) {
            Application application = applicationContext;
            ActivityLifecycleTrack.register(application, applicationId);
        }

        // Both stores share this helper and so use one database.
        EventDbHelper dbHelper = new EventDbHelper(context);
        // The log store is only created when the SDK is enabled
        SqliteLogStore logStoreEventStore = isEnabled() ? new SqliteLogStore(dbHelper) : null;

        SqliteEventStore appEventStore = new SqliteEventStore(dbHelper);
        int customReporterSize = this.observers.size();
        // HttpReporter comes first, so ReportScheduler tries it before any custom sender for each
        // payload.
        final List<ReportSender> reporters = new ArrayList(customReporterSize + 1);
        reporters.add(new HttpReporter());
        reporters.addAll(this.observers);

        // In debug mode, events are not reported.
        eventManager = isDebugMode() ? new NoopEventSink()
                : new EventCenter(reporters,getReportConfig(), appEventStore, logStoreEventStore);
        SdkInfo.init();
        DeviceInfo.initialize(applicationContext);
        // Starts the session so SessionManager.refreshSession has a last-active time to compare
        // with.
        SessionManager.startSession();
        if(callback != null) {
            callback.onInitialized();
        }
        initialized = true;
        DeviceInfo.checkFirstInstall(applicationContext);
    }



    public static void setAppId(String appId) {
        SdkInfo.setAppId(appId);
    }

    public static void setUserId(String userIdentify) {
        SdkInfo.setUserId(userIdentify);
        DeviceInfo.setCityName(userIdentify);
    }

    public static void setChannel(String channel) {
        DeviceInfo.setChannel(channel);
    }

    public static void setSdkChannel(String channel) {
        SdkInfo.setChannel(channel);
    }

    /**
     * Takes effect only if called before init. When nothing is set, getReportConfig creates a
     * DefaultRetryPolicy on first use and keeps it.
     */
    public void setReportConfig(ReportConfig reportConfig) {
        this.reportConfig = reportConfig;
    }

    private ReportConfig getReportConfig() {
        if(this.reportConfig == null) {
            this.reportConfig = new DefaultRetryPolicy();
        }
        return this.reportConfig;
    }

    EventSink getEventManager() {
        return eventManager;
    }

    /**
     * eventManager is assigned in init, so calling this earlier throws NullPointerException.
     */
    public LogStore getReporter() {
        return eventManager.getConfig();
    }

    public void setApplicationId(String id) {
        TianeyeSdk.applicationId = id;
    }

    public static String getApplicationId() {
        PermissionUtils.ensureSdkInitialized();
        return applicationId;
    }

    public void setSessionListener(JsonProvider l) {
        this.sessionListener = l;
    }

    /**
     * An unset listener is not stored; each call returns a fresh EmptyJsonProvider, and the page
     * and data getters below do the same with their own empty types.
     */
    public JsonProvider getSessionListener() {
        if(this.sessionListener == null) {
           return new EmptyJsonProvider();
        }
        return this.sessionListener;
    }

    public void setPageListener(JsonTransformer l) {
        this.pageListener = l;
    }

    public JsonTransformer getPageListener() {
        if(this.pageListener == null) {
            return new NullJsonTransformer();
        }
        return this.pageListener;
    }

    public void setDataProvider(JsonDataProvider eventListener) {
        this.eventDao = eventListener;
    }

    public JsonDataProvider getDataProvider() {
        if(this.eventDao == null) {
            return new EmptyJsonDataProvider();
        }
        return eventDao;
    }

    public Context getApplicationContext() {
        PermissionUtils.ensureSdkInitialized();
        return applicationContext;
    }

    /**
     * Does nothing for a null context, an unknown package or an app without meta-data, which
     * leaves the defaults in place.
     */
    private static void loadMetaData(final Context context) {
        if (context == null) return;
        ApplicationInfo ai;
        try {
            ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            return;
        }
        if (ai == null || ai.metaData == null) {
            return;
        }

        // read application id from manifest
        if (applicationId == null) {
            // Reached only when no id was set in code, so setApplicationId before init wins over
            // the manifest.
            Object appId = ai.metaData.get(APPLICATION_ID_KEY);
            if (appId instanceof String) {
                applicationId = (String) appId;
            } else if (appId instanceof Integer) {
                throw new TianeyeException(
                        "App Ids cannot be directly placed in the manifest."
                                + "or set by calling setApplicationId  +\n"
                                + "                    before initializing the sdk.");
            }
        }

        // read auto enable if auto log flag is not overridden
        if (autoLogEnabled) {
            // autoLogEnabled starts true, so the manifest can turn it off; a missing key keeps it on.
            autoLogEnabled = ai.metaData.getBoolean(AUTO_LOG_EVENTS_KEY, true);
        }
    }


    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        TianeyeSdk.enabled = enabled;
    }

    public static void setAppVersion(String appVersion) {
        TianeyeSdk.appVersion = appVersion;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setDebugMode(boolean debugMode) {
        TianeyeSdk.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setTestMode(boolean testMode) {
        TianeyeSdk.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }


    /**
     * True only when the SDK is enabled and the behavior was added; DEVELOPER_ERRORS is present
     * from the start.
     */
    public static boolean isLoggingBehaviorEnabled(LogBehavior behavior) {
        synchronized (loggingBehaviors) {
            return isEnabled() && loggingBehaviors.contains(behavior);
        }
    }

    public static void addLoggingBehavior(LogBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }

    public void addReporters(List<ReportSender> reporters) {
        this.observers.addAll(reporters);
    }

    public void addReporter(ReportSender reporter) {
        this.observers.add(reporter);
    }

    /**
     * Registration goes to the shared EventDispatcher and does not need init.
     */
    public void addObserver(EventObserver observer) {
        EventDispatcher.getInstance().addObserver(observer);
    }

    public void removeObserver(EventObserver observer) {
        EventDispatcher.getInstance().deleteObserver(observer);
    }


    public void logEvent(String eventName) {
        logEvent(eventName, null, false);
    }

    /**
     * Needs init first, because eventManager is created there. JSON and TianeyeException failures
     * are logged under APP_EVENTS instead of thrown, while other exceptions reach the caller.
     */
    public void logEvent(String eventName, Bundle params, boolean isImmediate) {
        try {
            AppEventWrap appEvent = new AppEventWrap(eventName, params);
            eventManager.track(appEvent, isImmediate);
        } catch (JSONException e) {
            TianeyeLog.logFormatted(LogBehavior.APP_EVENTS, "AppEvents",
                    "JSON encoding for app event failed: '%s'", e.toString());
        } catch (TianeyeException f) {
            TianeyeLog.logFormatted(LogBehavior.APP_EVENTS, "AppEvents",
                    "Invalid app event: %s", f.toString());
        }
    }


    public void logEvent(String eventName, Bundle params) {
        logEvent(eventName, params, false);
    }

    public void logEventImmediately(String eventName) {
        logEvent(eventName, null, true);
    }

    public void logEvent(Event event) {
        logEvent(event, false);
    }

    /**
     * Only TianeyeException is caught; isImmediate is passed to the sink unchanged.
     */
    public void logEvent(Event event, boolean isImmediate) {
        try {
            eventManager.track(event, isImmediate);
        } catch (TianeyeException f) {
            TianeyeLog.logFormatted(LogBehavior.APP_EVENTS, "AppEvents",
                    "Invalid app event: %s", f.toString());
        }
    }

    public void logEventImmediately(Event event) {
        logEvent(event, true);
    }

    // The following methods can be called manually to track the page display.
    public void onActivityResumed(Activity activity) {
        SimplePageHandler.onActivityResumed(activity);
    }

    public void onActivityPaused(Activity activity) {
        SimplePageHandler.onActivityPaused(activity);
    }


    public void onFragmentResumed(Fragment fragment) {
        SimplePageHandler.onFragmentResumed(fragment);
    }

    public void onFragmentPaused(Fragment fragment) {
        SimplePageHandler.onFragmentPaused(fragment,false);
    }

    /**
     * Acts only on a resumed fragment. When visible it reuses the resumed path; when hidden it
     * calls onFragmentPaused with true, unlike onFragmentPaused above, which passes false.
     */
    public void onFragmentVisibilityChanged(Fragment fragment) {
        if (fragment.isResumed()) {
            final boolean visible = fragment.getUserVisibleHint();
            if(visible) {
                onFragmentResumed(fragment);
            } else {
                SimplePageHandler.onFragmentPaused(fragment,true);
            }
        }
    }

    public static SimplePageHandler.PageNode getCurrentPage() {
        return SimplePageHandler.getLastPageNode();
    }

    // Records an app destroy event when the app is closed.
    public void onAppDestroy() {
        // Writes through the sink's tracker rather than track. Any exception, including the
        // NullPointerException thrown before init, is swallowed.
        try {
            final JSONObject appEventJsonObject = AppEventWrap
                    .getJSONObjectForAppEvent("appDestory", null);
            getEventManager().getTracker().insertEvent(appEventJsonObject);
        } catch (Exception ignore) {
        }
    }

}
