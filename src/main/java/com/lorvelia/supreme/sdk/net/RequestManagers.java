/*
 * Keeps one RequestManager per target object (Activity, Fragment or Context) in a shared static
 * map and hands out GroupManager objects from it. Each get or getOnly call resolves its target
 * through createOrGet, which builds the manager on first use and reuses it afterwards. A null
 * target instead yields a detached, paused GroupManager that is never stored. The remaining static
 * methods configure process-wide pieces: the HTTP client on RequestDispatcher, status and error
 * handlers on HandlerRegistry, and logging. Entries stay in the map until unregister removes them,
 * and cancelAll only reaches targets that are still registered.
 */
package com.lorvelia.supreme.sdk.net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvelia.supreme.sdk.net.core.GroupManager;
import com.lorvelia.supreme.sdk.net.core.RequestDispatcher;
import com.lorvelia.supreme.sdk.net.core.RequestManager;
import com.lorvelia.supreme.sdk.net.handler.ErrorHandler;
import com.lorvelia.supreme.sdk.net.handler.HandlerRegistry;
import com.lorvelia.supreme.sdk.net.handler.StatusHandler;
import com.lorvelia.supreme.sdk.net.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class RequestManagers {

    /**
     * Keyed by the target object itself, so lookups follow that object's equals and hashCode; each
     * target stays strongly referenced until unregister removes it.
     */
    private static final Map<Object, RequestManager> managers = new ConcurrentHashMap<>();

    /**
     * Rejects null up front so the dispatcher is never handed a missing client.
     */
    public static void setClient(RequestExecutor client) {
        if(client == null) throw new IllegalArgumentException("The http client cannot be null");
        RequestDispatcher.getInstance().setHttpClient(client);
    }

    /**
     * The OkHttp variant passes the client to the dispatcher's setInterceptor rather than to
     * setHttpClient.
     */
    public static void setClient(OkHttpClient client) {
        if (client == null)
            throw new IllegalArgumentException("The http client cannot be null");
        RequestDispatcher.getInstance().setInterceptor(client);
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect every later lookup.
     */
    public static Map<Object, RequestManager> getManagers() {
        return managers;
    }

    /**
     * Builds a GroupManager with a null owner and never records it in managers, so cancelAll and
     * unregister have no entry to reach it through.
     */
    public static GroupManager createManager() {
        return new GroupManager(null);
    }

    public static GroupManager get(Context context) {
        // A null target gets a throwaway paused group instead of an exception, and nothing is
        // added to managers; the other get and getOnly overloads follow the same rule.
        if(context == null) return new GroupManager(null).setPaused(true);
        return createOrGet(context).newGroupManager();
    }

    public static GroupManager get(Activity activity) {
        if(activity == null) return new GroupManager(null).setPaused(true);
        return createOrGet(activity).newGroupManager();
    }

    public static GroupManager get(FragmentActivity activity) {
        if(activity == null) return new GroupManager(null).setPaused(true);
        return createOrGet(activity).newGroupManager();
    }

    public static GroupManager get(Fragment fragment) {
        if(fragment == null) return new GroupManager(null).setPaused(true);
        return createOrGet(fragment).newGroupManager();
    }

    public static GroupManager get(android.app.Fragment fragment) {
        if(fragment == null) return new GroupManager(null).setPaused(true);
        return createOrGet(fragment).newGroupManager();
    }

    /**
     * @param target      Activity/Fragment/Context
     * @return GroupManager
     */
    public static GroupManager get(Object target) {
        // Overload for callers holding an untyped reference; createOrGet picks the RequestManager
        // constructor from the runtime type.
        if(target == null) return new GroupManager(null).setPaused(true);
        return createOrGet(target).newGroupManager();
    }

    /**
     * The whole lookup runs under the class lock so two threads asking for the same new target end
     * up sharing one manager; the ConcurrentHashMap alone would not make the containsKey-then-put
     * pair atomic.
     */
    private static RequestManager createOrGet(Object target) {
        synchronized (RequestManagers.class) {
            RequestManager manager;
            if(!managers.containsKey(target)) {
                // Activity is tested before ContextWrapper because an Activity is itself a
                // ContextWrapper and would otherwise be unwrapped to its base context.
                if(target instanceof Activity) {
                    manager = new RequestManager((Activity)target);
                }else if(target instanceof FragmentActivity) {
                    manager = new RequestManager((FragmentActivity)target);
                }else if(target instanceof Fragment) {
                    manager = new RequestManager((Fragment)target);
                }else if(target instanceof android.app.Fragment) {
                    manager = new RequestManager((android.app.Fragment)target);
                }else if(target instanceof ContextWrapper) {
                    // Any other wrapper, such as an Application, is resolved by recursing on its
                    // base context under the same reentrant lock. For example, a wrapper whose
                    // base is a plain Context gets a new RequestManager() stored first under the
                    // base and then under the wrapper, so both keys share it.
                    manager = createOrGet(((ContextWrapper)target).getBaseContext());
                }else {
                    // A target matching none of the branches gets a manager with no lifecycle
                    // owner.
                    manager = new RequestManager();
                }
                managers.put(target, manager);
            }else {
                manager = managers.get(target);
            }
            return manager;
        }
    }

    public static GroupManager getOnly(Context context) {
        if(context == null) return new GroupManager(null).setPaused(true);
        // Unlike get, this returns the manager's getDefaultGroup rather than calling
        // newGroupManager.
        return createOrGet(context).getDefaultGroup();
    }

    public static GroupManager getOnly(Activity activity) {
        if(activity == null) return new GroupManager(null).setPaused(true);
        return createOrGet(activity).getDefaultGroup();
    }

    public static GroupManager getOnly(FragmentActivity activity) {
        if(activity == null) return new GroupManager(null).setPaused(true);
        return createOrGet(activity).getDefaultGroup();
    }

    public static GroupManager getOnly(Fragment fragment) {
        if(fragment == null) return new GroupManager(null).setPaused(true);
        return createOrGet(fragment).getDefaultGroup();
    }

    public static GroupManager getOnly(android.app.Fragment fragment) {
        if(fragment == null) return new GroupManager(null).setPaused(true);
        return createOrGet(fragment).getDefaultGroup();
    }

    /**
     * Looks the target up without creating anything, so an unknown target does nothing.
     */
    public static void cancelAll(Object target) {
        RequestManager manager = managers.get(target);
        if(manager != null)
            manager.cancelAll();
    }

    public static void cancelAll(Context target) {
        RequestManager manager = managers.get(target);
        if(manager != null)
            manager.cancelAll();
    }

    /**
     * Only drops the map entry and does not cancel the manager's requests; for a ContextWrapper,
     * the entry stored under its base context stays registered.
     */
    public static void unregister(Object target) {
        managers.remove(target);
    }

    /**
     * Status handlers are added to the process-wide HandlerRegistry singleton.
     */
    public static void addInterceptors(StatusHandler... statusHandlers) {
        HandlerRegistry.getInstance().addStatusHandlers(statusHandlers);
    }

    /**
     * Registers ErrorHandlers on the same registry singleton.
     */
    public static void addResponseInterceptors(ErrorHandler... errorHandlers) {
        HandlerRegistry.getInstance().addErrorHandlers(errorHandlers);
    }

    /**
     * Toggles Logger's static debug flag for the whole process.
     */
    public static void setDebug(boolean debug) {
        Logger.setDebug(debug);
    }

}
