package com.lorvelia.radar.module.okhttp;

import okhttp3.EventListener;

/**
 * A listener of nothing. Used when request not monitored
 */
public class NoOpEventListener extends EventListener {
}
