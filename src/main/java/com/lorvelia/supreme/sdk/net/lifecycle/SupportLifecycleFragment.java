/*
 * Relays an AndroidX Fragment's start, stop and destroy callbacks to an optional listener. Unlike
 * LifecycleFragment, it calls the superclass method first and the listener after it.
 */
package com.lorvelia.supreme.sdk.net.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * 传入生命周期监听
 */
public class SupportLifecycleFragment extends Fragment {
    private LifecycleListener listener;

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
