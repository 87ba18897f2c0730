/*
 * Receives the start, stop and destroy events relayed by the lifecycle fragments.
 */
package com.lorvelia.supreme.sdk.net.lifecycle;

/**
 * 生命周期监听
 */
public interface LifecycleListener {
    void onStart();
    void onStop();
    void onDestroy();
}
