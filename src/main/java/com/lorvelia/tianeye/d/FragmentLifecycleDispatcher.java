/*
 * Fans fragment lifecycle and visibility events out to registered callbacks through one shared
 * instance. Fragments in this package call the package-private onFragment methods. Each of those
 * methods takes a snapshot of the callback list under its lock and then calls every callback in
 * registration order outside the lock. Callbacks may register or unregister from any thread, even
 * from inside a notification, because a change only affects the next snapshot.
 */
package com.lorvelia.tianeye.d;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentLifecycleDispatcher {

    private static final String TAG = "FragmentApplication";

    /**
     * Guarded by synchronizing on the list itself; duplicates are allowed, so a callback added
     * twice is notified twice per event.
     */
    private ArrayList<FragmentCallback> callbacks = new ArrayList<>();

    /**
     * Lazily created on first call through the holder class, relying on JVM class initialization
     * to construct it exactly once.
     */
    public static FragmentLifecycleDispatcher getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final FragmentLifecycleDispatcher instance = new FragmentLifecycleDispatcher();
    }

    public void addCallback(FragmentCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    /**
     * Removes only the first matching registration, compared by equals; removing a callback that
     * was never added does nothing.
     */
    public void removeCallback(FragmentCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
        // Iterates a copy, so a callback that removes itself or adds another cannot disturb this
        // loop; such changes apply from the next event.
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentCreated(fragment, savedInstanceState);
            }
        }
    }

    void onFragmentStarted(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentStarted(fragment);
            }
        }
    }

    void onFragmentResumed(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentResumed(fragment);
            }
        }
    }

    void onFragmentPaused(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentPaused(fragment);
            }
        }
    }

    void onFragmentStopped(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentStopped(fragment);
            }
        }
    }

    void onFragmentSavedState(Fragment fragment, Bundle outState) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentSavedState(fragment, outState);
            }
        }
    }

    void onFragmentDestroyed(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentDestroyed(fragment);
            }
        }
    }

    void onFragmentVisibilityChanged(Fragment fragment) {
        Object[] copiedCallbacks = snapshotCallbacks();
        if (copiedCallbacks != null) {
            for (int i = 0; i < copiedCallbacks.length; i++) {
                ((FragmentCallback) copiedCallbacks[i]).onFragmentVisibilityChanged(fragment);
            }
        }
    }

    /**
     * Returns null rather than an empty array when nothing is registered, and each dispatcher
     * checks for that before looping; the copy is taken under the lock so it never sees a
     * half-finished add or remove.
     */
    private Object[] snapshotCallbacks() {
        synchronized (callbacks) {
            int size = callbacks.size();
            return size > 0 ? callbacks.toArray() : null;
        }
    }

    /**
     * Receiver of every dispatched event; all eight methods must be implemented because the
     * interface gives no defaults.
     */
    public interface FragmentCallback {
        void onFragmentStarted(Fragment fragment);

        void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);

        void onFragmentResumed(Fragment fragment);

        void onFragmentSavedState(Fragment f, Bundle outState);

        void onFragmentPaused(Fragment fragment);

        void onFragmentStopped(Fragment fragment);

        void onFragmentDestroyed(Fragment fragment);

        void onFragmentVisibilityChanged(Fragment fragment);
    }
}
