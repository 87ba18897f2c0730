package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 添加滤镜的时间源类
 */
@PublicApi
public class FilterEffectAsset extends EffectAsset {

    /**
     * Passes no path, so no config is loaded; type becomes TYPE_0. Intensity and level only apply
     * here.
     */
    public FilterEffectAsset() {
        super();
        type = TYPE_0;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getIntensity() {
        return intensity;
    }

    public int getLevel() {
        return level;
    }
}
