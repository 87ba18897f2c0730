package com.lorvelia.radar.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvelia.radar.module.plugin.ListPlugin;
import com.lorvelia.radar.module.plugin.registry.ComponentRegistry;
import com.lorvelia.radar.view.FloatingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's screens: puts the floating radar button over each host screen, and keeps the
 * stack of open activities and their fragments, which the page stack view lists (through the
 * ListPlugin that it registers unless the app registered its own).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String RADAR_UI = "com.lorvelia.radar.ui";

    /** Open pages, the oldest first; a fragment follows the activity that holds it. */
    private static final List<String> pages = new ArrayList<>();
    private static String label;

    public ActivityLifecycleTracker() {
        ComponentRegistry.getInstance().addPlugin(new PageStackPlugin());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        synchronized (pages) {
            pages.add(activity.getClass().getName());
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                            synchronized (pages) {
                                pages.add(f.getClass().getName());
                            }
                        }

                        @Override
                        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            synchronized (pages) {
                                pages.remove(f.getClass().getName());
                            }
                        }
                    }, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        label = activity.getClass().getName();
        if (!label.startsWith(RADAR_UI)) {
            FloatingManager.getInstance().attachToActivity(activity).show();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (!activity.getClass().getName().startsWith(RADAR_UI)) {
            FloatingManager.getInstance().detachFromActivity(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (pages) {
            pages.remove(activity.getClass().getName());
        }
    }

    /** The page stack as the radar's ListPlugin: the label is the page on top. */
    static class PageStackPlugin extends ListPlugin {

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public void setLabel(String value) {
            label = value;
        }

        @Override
        public List<String> getTags() {
            synchronized (pages) {
                return new ArrayList<>(pages);
            }
        }

        @Override
        public String getSummary() {
            return null;
        }
    }
}
