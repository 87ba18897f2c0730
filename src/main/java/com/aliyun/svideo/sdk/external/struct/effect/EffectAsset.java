/*
 * Base holder for an editing effect: a type code, timing fields and an EffectConfig that supplies
 * the effect's groups and name. Giving a directory path sets the type to TYPE_5 and loads
 * config.json from that directory with Gson. The no-argument form, used by the subclasses, loads
 * nothing and leaves type at 0 for the subclass to overwrite. getName and getItems read straight
 * from the current config, so both return null until a config is loaded or set.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;
import com.aliyun.json.GsonSerializer;

import java.io.File;
import java.util.List;

@PublicApi
public class EffectAsset {

    public int type;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    protected static final int TYPE_0 = 0;
    protected static final int TYPE_1 = 1;
    protected static final int TYPE_2 = 2;
    protected static final int TYPE_3 = 3;
    protected static final int TYPE_4 = 4;
    protected static final int TYPE_5 = 5;

    protected String name;
    protected String path;
    protected long duration;
    protected int index;
    protected float intensity;
    protected int level;
    private EffectConfig config;


    public EffectAsset() {
        this(null);
    }

    public EffectAsset(String path) {
        if (null != path) {
            type = TYPE_5;
            this.path = path;
            try {
                config = new GsonSerializer().readFromFile(new File(path, "config.json"), EffectConfig.class);
                // name is copied from the loaded config's params string. If the read throws, the
                // stack trace is printed and config and name stay null, while type and path remain
                // set.
                name = getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<EffectConfig.EffectGroup> getItems() {
        return null == config ? null : config.getGroups();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setConfig(EffectConfig config) {
        // A null config clears config but keeps the previous value of the name field.
        if (null != config) {
            name = config.getParamsJsonString();
        }
        this.config = config;
    }

    public EffectConfig getConfig() {
        return config;
    }

    /**
     * This is derived from config on every call, not read from the name field, so the two can
     * differ after a null setConfig.
     */
    public String getName() {
        return null == config ? null : config.getParamsJsonString();
    }

    public long getDuration() {
        return duration;
    }
}
