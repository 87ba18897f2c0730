/*
 * Filter effect: the constructor sets type to TYPE_FILTER, and the accessors expose intensity and
 * the two flags stored in EffectBase. EffectBase.copyTo carries all three of these values to
 * another effect.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 滤镜
 */
@PublicApi
public class FilterEffect extends EffectBase {

    public FilterEffect() {
        this.type = TYPE_FILTER;
    }

    /**
     * 设置滤镜的强度
     */
    public void setIntensity(float value) {
        this.intensity = value;
    }

    public void setFlagA(boolean isEnabled) {
        this.flagA = isEnabled;
    }

    public void setFlagB(boolean isEnabled) {
        this.flagB = isEnabled;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public float getIntensity() {
        return intensity;
    }
}
