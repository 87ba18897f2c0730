/*
 * Keeps one process-wide session id that is replaced after more than 30 seconds of inactivity.
 */
package com.lorvelia.tianeye;

import java.util.UUID;

public class SessionManager {
    private static String sessionId;
    private static Long lastActiveTime;
    private static Long startTime;
    private static long SESSION_TIMEOUT = 30L * 1000L;

    public static String getSessionId() {
        return sessionId;
    }
    static void startSession() {
        sessionId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
        lastActiveTime = startTime;
    }

    public static void updateLastActive() {
        lastActiveTime = System.currentTimeMillis();
    }

    public static void refreshSession() {
        long now = System.currentTimeMillis();
        // Needs startSession first, because unboxing a null lastActiveTime fails. With last
        // activity at 10000 and now at 45000, the gap of 35000 exceeds 30000, so a new id starts.
        if (now - lastActiveTime  > SESSION_TIMEOUT) {
            sessionId = UUID.randomUUID().toString();
            startTime = now;
        }
    }
}
