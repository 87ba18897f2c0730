package com.lorvelia.supreme.sdk.log.core;

/**
 * Decides whether LogWriter prints a line; by default by its config (enabled, level at least the
 * config's).
 */
public abstract class LogFilter {

    protected final LogConfigBuilder config;

    public LogFilter(LogConfigBuilder config) {
        this.config = config;
    }

    public boolean isLoggable(int level, String tag) {
        return config.isEnabled() && level >= config.getLevel();
    }
}
