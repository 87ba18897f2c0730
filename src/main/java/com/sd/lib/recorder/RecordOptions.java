/*
 * Mutable holder for type, level and count. Setters return this so calls can be chained, and a new
 * instance starts at type 1, level 0 and count 3.
 */
package com.sd.lib.recorder;

public class RecordOptions {
    /**
     * DEFAULT is one shared instance whose setters still work, so a change to it is seen by every
     * user of DEFAULT.
     */
    public static final RecordOptions DEFAULT = new RecordOptions();

    private int type;
    private int level;
    private int count;

    public RecordOptions() {
        setType(1);
        setLevel(0);
        setCount(3);
    }

    public int getType() {
        return type;
    }

    public RecordOptions setType(int type) {
        this.type = type;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public RecordOptions setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getCount() {
        return count;
    }

    public RecordOptions setCount(int count) {
        this.count = count;
        return this;
    }
}
