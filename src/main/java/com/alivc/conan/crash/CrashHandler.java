/*
 * A process-wide singleton that installs one default uncaught-exception handler, passes each crash
 * to every registered CrashCallback, and then hands it to the default handler that was in place
 * before. Callers register a CrashConfig to get a string key, use that key to update that
 * callback's fields, and call install to create and set the handler. uninstall restores the
 * earlier handler only once every key has been unregistered. The callback map and the set of seen
 * throwables are synchronized collections shared by caller threads and the crashing thread.
 */
package com.alivc.conan.crash;

import android.text.TextUtils;
import android.util.Log;

import com.alivc.conan.DeviceInfo;
import com.alivc.conan.Keep;
import com.alivc.conan.ReporterBase;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * UncaughtException handler
 */
@Keep
public class CrashHandler extends ReporterBase {

    /**
     * created handler
     */
    private UncaughtExceptionHandler uncaughtHandler;

    /**
     * original uncaught handler
     */
    private UncaughtExceptionHandler previousHandler;

    /**
     * registered callbacks, keyed by their registration id
     */
    private Map<String, CrashCallback> callbacks;

    /**
     * last issued registration id
     */
    private int nextId;

    /**
     * Exceptions already dispatched, compared by reference, so the same object reaching the
     * handler again is ignored instead of reported twice; uninstall clears it.
     */
    private Set<Throwable> handledThrowables;

    @Keep
    public static CrashHandler getInstance() {
        // Holder idiom: the JVM creates the single instance when InstanceHolder is first
        // initialized, on the first call, with no explicit locking.
        return CrashHandler.InstanceHolder.instance;
    }

    /** Disable the default constructor */
    private CrashHandler() {
        // register increments before use, so the first key handed out is "101".
        nextId = 100;
        callbacks = Collections.synchronizedMap(new HashMap<String, CrashCallback>());
        handledThrowables = Collections.synchronizedSet(new HashSet<Throwable>());
    }

    private void createHandler() {
        // An existing handler is reused, so repeated install calls keep the same object that
        // installHandler compares against the current default.
        if (uncaughtHandler == null) {
            uncaughtHandler = new UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {

                    if (e == null) {
                        return;
                    }
                    // The check and the add happen under one lock on the set, so two threads
                    // crashing with the same throwable cannot both pass.
                    synchronized (handledThrowables) {
                        for (Throwable throwable : handledThrowables) {
                            if (throwable == e) {
                                return;
                            }
                        }
                        handledThrowables.add(e);
                    }
                    try {
                        // get summary info of throwable
                        String info = e.getMessage();
                        // get stack trace info of the throwable
                        String stack = Log.getStackTraceString(e);
                        // get id of crashed thread
                        long threadId = -1;
                        if (t != null) {
                            threadId = t.getId();
                        }

                        // Each callback gets the message, the full stack text, the thread id (-1
                        // without a thread) and device info; an exception from a callback ends the
                        // loop but is swallowed, so the earlier handler below still runs.
                        for (Map.Entry<String, CrashCallback> entry : callbacks.entrySet()) {
                            entry.getValue().onCrash(info, stack, threadId, t.getName(), DeviceInfo.getDeviceInfo());
                        }

                    } catch (Throwable ex) {
                    }
                    // notify previous Handler to handle crash error
                    if (previousHandler != uncaughtHandler) {
                        previousHandler.uncaughtException(t, e);
                    }
                }
            };
        }
    }

    /**
     * Skips when this handler is already the default, so previousHandler is not overwritten with
     * the handler itself and the original one is kept.
     */
    private void installHandler() {
        // only set to default handler while the previous default is not self
        if (Thread.getDefaultUncaughtExceptionHandler() != uncaughtHandler) {
            // gets default uncaught handler as the previous handler, while the application exists previous handler
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            // sets the uncaught handler when the application runs
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
        }
    }

    @Keep
    public synchronized String register(CrashConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Unable to initialize the CrashHandler with illegal configuration!");
        }

        nextId++;
        String key = String.valueOf(nextId);
        CrashCallback callback = new CrashCallback(config);
        callbacks.put(key, callback);
        return key;
    }

    @Keep
    public void unregister(String key) {
        callbacks.remove(key);
    }

    @Keep
    public void setUserId(String key, String userId) {
        // Null or empty values and unknown keys are ignored, so these setters cannot clear a
        // field.
        if (!TextUtils.isEmpty(userId)) {
            CrashCallback callback = callbacks.get(key);
            if (callback != null) {
                callback.setUserId(userId);
            }
        }
    }

    @Keep
    public void setBuildVersion(String key, String buildVersion) {
        if (!TextUtils.isEmpty(buildVersion)) {
            CrashCallback callback = callbacks.get(key);
            if (callback != null) {
                callback.setBuildVersion(buildVersion);
            }
        }
    }

    @Keep
    public void setChannel(String key, String channel) {
        if (!TextUtils.isEmpty(channel)) {
            CrashCallback callback = callbacks.get(key);
            if (callback != null) {
                callback.setChannel(channel);
            }
        }
    }

    @Keep
    public void setCustomTag(String key, String customTag) {
        if (!TextUtils.isEmpty(customTag)) {
            CrashCallback callback = callbacks.get(key);
            if (callback != null) {
                callback.setCustomTag(customTag);
            }
        }
    }

    @Keep
    public void install() {
        createHandler();
        installHandler();
    }

    @Keep
    public void uninstall() {
        // The handler stays installed while any key is registered; afterwards uncaughtHandler is
        // null, so a later install builds a fresh handler.
        if (!callbacks.isEmpty()) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        uncaughtHandler = null;
        callbacks.clear();
        handledThrowables.clear();
    }

    private static class InstanceHolder {
        private static CrashHandler instance = new CrashHandler();
    }
}
