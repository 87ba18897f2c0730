package com.lorvelia.radar.utils;

/**
 * Kinds of log output that can be turned on one by one (Logger.enableBehavior).
 */
public enum LoggerBehavior {
    DEVELOPER_ERRORS,
    NETWORK_REQUESTS
}
