package com.lorvelia.tianeye.util;

/**
 * The kinds of SDK log output, each switched on or off on its own.
 */
public enum LogBehavior {
    DEVELOPER_ERRORS,
    APP_EVENTS,
    REQUESTS
}
