/*
 * Callback that receives each CollectedData item a module forwards.
 */
package com.lorvelia.radar.module;

public interface ModuleListener {
    void onDataCollected(CollectedData data);
}
