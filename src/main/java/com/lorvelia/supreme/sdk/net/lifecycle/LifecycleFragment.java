/*
 * Relays a framework Fragment's start, stop and destroy callbacks to an optional listener, calling
 * the listener before the superclass method; with no listener set, the calls only reach super.
 */
package com.lorvelia.supreme.sdk.net.lifecycle;

import android.app.Fragment;

/**
 * 传入生命周期监听
 */
public class LifecycleFragment extends Fragment {
    private LifecycleListener listener;

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.onDestroy();
        }
        super.onDestroy();
    }
}
