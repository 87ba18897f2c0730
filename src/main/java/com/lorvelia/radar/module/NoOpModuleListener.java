/*
 * Listener that discards data; Builder.build uses it when no listener was set.
 */
package com.lorvelia.radar.module;

public class NoOpModuleListener implements ModuleListener {
    @Override
    public void onDataCollected(CollectedData data) {

    }
}
