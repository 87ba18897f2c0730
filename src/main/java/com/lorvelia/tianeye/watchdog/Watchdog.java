package com.lorvelia.tianeye.watchdog;

import com.lorvelia.tianeye.e.EventObserver;

/**
 * EventObserver under the name that the watchdog service registers.
 */
public interface Watchdog extends EventObserver {
}
