/*
 * Hooks the application's activity callbacks and the fragment dispatcher so that session and page
 * events follow the UI lifecycle. Two counters shared by the callbacks detect process-wide
 * transitions. The first created activity triggers the launch event. The started count rising from
 * 0 to 1 refreshes the session and logs appReactive, and falling back to 0 logs appSuspend and
 * records the last active time. Resume and pause calls for activities and fragments go to
 * SimplePageHandler, which builds the page graph and reports page-cycle events. resumedPageKey
 * holds the foreground activity so a pausing fragment can tell whether its host is that activity,
 * and counts cover only activities created after register runs.
 */
package com.lorvelia.tianeye.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvelia.tianeye.SessionManager;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.d.FragmentLifecycleDispatcher;

import java.util.concurrent.atomic.AtomicInteger;

public class ActivityLifecycleTrack {
    public static final boolean isEnabled = false;
    private static final String TAG = "ActivityLifecycleTrack";

    /**
     * Activities between onStart and onStop; its 0→1 and 1→0 transitions mark the app entering and
     * leaving the foreground.
     */
    private static AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Activities created and not yet destroyed; the first creation triggers the one-time launch
     * event.
     */
    private static AtomicInteger createdCount = new AtomicInteger(0);
    /**
     * Context key of the activity currently resumed, or null between a pause and the next resume.
     */
    private static String resumedPageKey;

    public static void register(Application application, String schemeHost) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Builds this activity's page node, linked back to whatever page is current at
                // creation time.
                SimplePageHandler.onContextCreated(activity);
                int current = createdCount.incrementAndGet();
                log("onActivityCreated: " + activity.getClass().getSimpleName());
                // Only a count of 1 reaches AppLaunchEvent, which also ignores repeats: after
                // every activity is destroyed, the next creation passes here again but logs
                // nothing more.
                if (current == 1)
                    logLaunchEvent(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                int current = startedCount.incrementAndGet();
                // Example: opening B while A is started moves the count from 1 to 2 and logs
                // nothing; coming back from the background moves it from 0 to 1, refreshing the
                // session and then logging appReactive.
                if (current == 1) {
                    SessionManager.refreshSession();
                    TianeyeSdk.getInstance().logEvent("appReactive");
                }
                log("onActivityStarted: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Recorded before forwarding so that later fragment pauses can compare their
                // host's key against it.
                resumedPageKey = SimplePageHandler.getContextKey(activity);
                SimplePageHandler.onActivityResumed(activity);
                log("onActivityResumed: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedPageKey = null;
                SimplePageHandler.onActivityPaused(activity);
                DebugPrinter.logActivityPage(activity);
                log("onActivityPaused: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                int current = startedCount.decrementAndGet();
                // A count of 0 means no activity is started, so appSuspend is logged and the last
                // active time is saved.
                if (current == 0) {
                    startedCount.set(0);
                    TianeyeSdk.getInstance().logEvent("appSuspend");
                    SessionManager.updateLastActive();
                }
                log("onActivityStopped: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                int current = createdCount.decrementAndGet();
                // With no activities left, the started count is forced to 0 so the next start is
                // read as a return to the foreground.
                if (current == 0) {
                    startedCount.set(0);
                }
                SimplePageHandler.onContextDestroyed(activity);
                log("onActivitydestroyed: " + activity.getClass().getSimpleName());
            }
        });

        FragmentLifecycleDispatcher.getInstance().addCallback(new FragmentLifecycleDispatcher.FragmentCallback() {
            @Override
            public void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
                log("onFragmentCreated: " + fragment.getClass().getSimpleName());
            }

            @Override
            public void onFragmentStarted(Fragment fragment) {
                log("onFragmentStarted: " + fragment.getClass().getSimpleName());
            }

            @Override
            public void onFragmentResumed(Fragment fragment) {
                log("onFragmentResumed: " + fragment.getClass().getSimpleName());
                SimplePageHandler.onFragmentResumed(fragment);
            }

            @Override
            public void onFragmentPaused(Fragment fragment) {
                log("onFragmentPaused: " + fragment.getClass().getSimpleName());
                // Passes true only when the fragment's host is the activity currently resumed,
                // which removes the node; a detached fragment, or a host that is not the resumed
                // one, passes false and keeps the node.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    String contextKey = SimplePageHandler.getContextKey(activity);
                    SimplePageHandler.onFragmentPaused(fragment, TextUtils.equals(resumedPageKey, contextKey));
                } else {
                    SimplePageHandler.onFragmentPaused(fragment, false);
                }
                DebugPrinter.logFragmentPage(fragment);
            }

            @Override
            public void onFragmentStopped(Fragment fragment) {
                log("onFragmentStopped: " + fragment.getClass().getSimpleName());
            }

            @Override
            public void onFragmentSavedState(Fragment fragment, Bundle outState) {
            }

            @Override
            public void onFragmentDestroyed(Fragment fragment) {
                log("onFragmentDestroyed: " + fragment.getClass().getSimpleName());
                SimplePageHandler.onFragmentDestroyed(fragment);
            }


            @Override
            public void onFragmentVisibilityChanged(Fragment fragment) {
                log("onUserVisibleHint: " + fragment.getClass().getSimpleName());
                // Visibility changes matter only for resumed fragments: becoming visible is
                // handled as a resume, becoming hidden as a pause that also drops the node.
                if (fragment.isResumed()) {
                    if (fragment.getUserVisibleHint()) {
                        SimplePageHandler.onFragmentResumed(fragment);
                    } else {
                        SimplePageHandler.onFragmentPaused(fragment, true);
                    }
                }
                // Called for its debug output when the SDK is enabled; the returned map is
                // ignored.
                SimplePageHandler.getPageNodes();
            }
        });
    }

    private static void logLaunchEvent(Activity activity) {
        AppLaunchEvent.logEvent(activity);
    }

    public static void log(String info) {
    }

}
