package com.lorvelia.supreme.sdk.log.core;

/**
 * Settings of a LogFilter: on/off, the lowest level (android.util.Log's numbers) and the tag.
 */
public class LogConfigBuilder {

    private boolean enabled;
    private int level;
    private String tag;

    public static LogConfigBuilder newBuilder() {
        return new LogConfigBuilder();
    }

    public LogConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public LogConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public LogConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogConfigBuilder build() {
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }
}
