/*
 * Wraps an Activity's content, a Fragment's view or a plain View in a PageStatusLayout that takes
 * the original's place in its parent, and then switches which status that wrapper shows. The first
 * successful attach sets the manager's default layout and config; every attach also stores its
 * layout and merged config in two maps keyed by the attached object. Lookups for unknown objects
 * fall back to those defaults. setStatus works only on the default layout and skips repeats
 * through currentStatus, while setStatusFor targets a given object. createForPage builds a manager
 * from a PageStatusHost and routes page clicks through a global interceptor, then the host's
 * checks, then a host callback chosen by status.
 */
package com.obtenor.tmui.common.pagestatus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * Manager for page-level status views. Wraps content with {@link PageStatusLayout} and switches
 * the shown status, merging configs and dispatching page clicks.
 */
public class PageStatusManager implements PageViewFinder {
    private static final String TAG = "TPageStatusManager";
    private PageStatusLayout pageView;
    private HashMap<Object, PageStatusLayout> viewMap;
    private PageStatusConfig defaultConfig;
    private HashMap<Object, PageStatusConfig> configMap;
    /**
     * Starts at 0, so setStatus(0) on a fresh manager returns early and shows nothing.
     */
    private int currentStatus;

    public static PageStatusManager create(Object object) {
        return createWithConfig(object, null);
    }

    public static PageStatusManager createWithConfig(Object object, @Nullable PageStatusConfig config) {
        PageStatusManager manager = new PageStatusManager();
        manager.attachTo(object, config);
        return manager;
    }

    public void attachTo(Object object, @Nullable PageStatusConfig config) {
        // Each attach builds its own config from the global defaults and then layers the caller's
        // config on top; a null caller config is passed straight to mergeFrom.
        PageStatusConfig innerConfig = new PageStatusConfig(PageStatusDefaults.getDefaultConfig());
        innerConfig.mergeFrom(config);
        Context context = null;
        ViewGroup parent = null;
        if (object instanceof Activity) {
            context = (Activity) object;
            parent = ((Activity) object).findViewById(android.R.id.content);
        } else if (object instanceof Fragment) {
            context = ((Fragment) object).getActivity();
            // A fragment whose view has not been created leaves parent null, so the attach below
            // returns without wrapping anything.
            if (((Fragment) object).getView() != null) {
                parent = (ViewGroup) ((Fragment) object).getView().getParent();
            }
        } else if (object instanceof View) {
            parent = (ViewGroup) ((View) object).getParent();
            context = ((View) object).getContext();
        } else {
            Log.e(TAG, "the argument's type must be Fragment or Activity or View");
        }
        // Unsupported argument types, views without a parent, and fragments without an activity
        // all stop here. The manager then stays empty, and later status calls change nothing on
        // screen.
        if (parent == null || context == null) {
            return;
        }
        View originView;
        int index = 0;
        int childCount = parent.getChildCount();
        // A view or a fragment's view keeps its index among its siblings; for an Activity the
        // parent's first child is wrapped, at index 0.
        if (object instanceof View || object instanceof Fragment) {
            originView = object instanceof View ? (View) object : ((Fragment) object).getView();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child == originView) {
                    index = i;
                    break;
                }
            }
        } else {
            originView = parent.getChildAt(0);
        }
        if (originView == null) {
            return;
        }
        // The original leaves the parent first, and the wrapper is added at the same index with
        // the original's layout params, so siblings keep their order and the wrapper lays out
        // where the content was. The original is then reparented inside the wrapper.
        parent.removeView(originView);
        PageStatusLayout pageView = new PageStatusLayout(context);
        parent.addView(pageView, index, originView.getLayoutParams());
        pageView.setContentView(originView);
        pageView.setPageStatusConfig(innerConfig);
        // Only the first successful attach fills pageView and defaultConfig. Later attaches can be
        // reached only by passing their object to setStatusFor or getViewFor.
        if (this.pageView == null) {
            this.pageView = pageView;
        }
        if (viewMap == null) {
            viewMap = new HashMap<>();
        }
        if (defaultConfig == null) {
            defaultConfig = innerConfig;
        }
        if (configMap == null) {
            configMap = new HashMap<>();
        }
        viewMap.put(object, pageView);
        configMap.put(object, innerConfig);
    }

    public void setStatus(int status) {
        setStatusWithConfig(status, null);
    }

    public void setStatusWithConfig(int status, PageStatusConfig config) {
        // setStatusForWithConfig also writes currentStatus when it changes the default layout, so
        // a later setStatus with the same value is skipped here.
        if (status == currentStatus) {
            return;
        }
        // currentStatus is recorded even when nothing is attached, so repeating the same status
        // after a later attach is still skipped.
        currentStatus = status;
        if (pageView != null) {
            if (config != null) {
                if (defaultConfig == null) {
                    defaultConfig = new PageStatusConfig(PageStatusDefaults.getDefaultConfig());
                }
                // Configs accumulate: each call layers its config onto everything merged before,
                // and nothing resets to the attach-time config.
                defaultConfig = defaultConfig.mergeFrom(config);
                pageView.setPageStatusConfig(defaultConfig);
            }
            pageView.showStatus(status);
        }
    }

    public void setStatusFor(Object object, int status) {
        setStatusForWithConfig(object, status, null);
    }

    /**
     * Unlike setStatus, this does not skip repeated statuses; it updates currentStatus only when it
     * changes the first page view. An object never attached falls back to that view and the
     * default config.
     */
    public void setStatusForWithConfig(Object object, int status, PageStatusConfig config) {
        // Both lookups fall back to the defaults. A non-null pageView means an attach succeeded,
        // so configMap already exists when put is called below.
        PageStatusLayout pageView = findPageView(object);
        PageStatusConfig localConfig = findConfig(object);
        if (pageView != null) {
            if (config != null) {
                if (localConfig == null) {
                    localConfig = new PageStatusConfig(PageStatusDefaults.getDefaultConfig());
                }
                localConfig.mergeFrom(config);
                pageView.setPageStatusConfig(localConfig);
                // An object that was never attached gets its own config entry here, while its view
                // lookup keeps falling back to the default layout.
                configMap.put(object, localConfig);
            }
            if (pageView == this.pageView) {
                currentStatus = status;
            }
            pageView.showStatus(status);
        }
    }

    @Override
    @Nullable
    public View findViewInPage(int id1, int id2) {
        if (pageView != null) {
            return pageView.findViewInPage(id1, id2);
        }
        return null;
    }

    @Override
    @Nullable
    public View getStatusView(int statusType) {
        if (pageView != null) {
            return pageView.getStatusView(statusType);
        }
        return null;
    }

    public View getViewFor(Object object, int statusType) {
        PageStatusLayout view = findPageView(object);
        if (view != null) {
            return view.getStatusView(statusType);
        }
        return null;
    }

    /**
     * Example: with viewMap {activity: L1, view: L2}, findPageView(view) returns L2 and
     * findPageView(anything else) returns L1. It returns null only when nothing was ever attached.
     */
    private PageStatusLayout findPageView(Object object) {
        PageStatusLayout pageView = null;
        if (viewMap != null) {
            pageView = viewMap.get(object);
        }
        if (pageView == null) {
            pageView = this.pageView;
        }
        return pageView;
    }

    private PageStatusConfig findConfig(Object object) {
        PageStatusConfig config = null;
        if (configMap != null) {
            config = configMap.get(object);
        }
        if (config == null) {
            config = defaultConfig;
        }
        return config;
    }

    @Nullable
    public static PageStatusManager createForPage(PageStatusHost pageStatusOptions, Object targetOverride) {
        // No manager is created unless the host asks to keep its content.
        if (pageStatusOptions == null || !pageStatusOptions.shouldKeepContent()) {
            return null;
        }
        View contentView = pageStatusOptions.getEmptyView();
        if (contentView == null && targetOverride == null) {
            return null;
        }
        // The host's empty view wins. Otherwise targetOverride is used as given, so an Activity or
        // Fragment passed there is attached by type.
        if (contentView == null && targetOverride instanceof View) {
            contentView = (View) targetOverride;
        }
        Object targetView = (contentView != null) ? contentView : targetOverride;
        PageStatusManager manager = createWithConfig(targetView, pageStatusOptions.getStatusConfig());
        // defaultConfig is null when the attach failed, so an empty manager is still returned,
        // just without the click listener.
        PageStatusConfig config = manager.defaultConfig;
        if (config != null && pageStatusOptions.shouldAnimate()) {
            config.setClickListener((status, view) -> handleClick(pageStatusOptions, status, view));
        }
        return manager;
    }

    private static void handleClick(PageStatusHost statusOptions, int status, View view) {
        // The interceptor is told about every click before it is asked whether to stop it, so
        // onPageClick runs even for clicks it then intercepts.
        if (PageStatusDefaults.getDefaultInterceptor() != null) {
            PageStatusDefaults.getDefaultInterceptor().onPageClick(status, view);
            if (PageStatusDefaults.getDefaultInterceptor().interceptPageClick(status, view)) {
                return;
            }
        }
        if (statusOptions.isViewHandled(status, view)) {
            return;
        }
        // An error status the host reports as handled stops here. Otherwise statuses 5, 4 and 3 go
        // to their dedicated callbacks and any other status goes to onStatusChanged.
        if (statusOptions.isErrorStatus(status) && statusOptions.isStatusHandled(status)) {
            return;
        }
        if (status == 5) {
            statusOptions.onPageHidden();
        } else if (status == 4) {
            statusOptions.onPageReset();
        } else if (status == 3) {
            statusOptions.onPageShown();
        } else {
            statusOptions.onStatusChanged(status);
        }
    }
}
