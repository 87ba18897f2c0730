/*
 * Beauty effect whose constructor fixes its type to TYPE_BEAUTY and whose accessors read and write
 * the smoothness and flagA values held in EffectBase.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 美颜
 */
@PublicApi
public class BeautyEffect extends EffectBase {

    public BeautyEffect() {
        this.type = TYPE_BEAUTY;
    }


    /**
     * 设置美颜的磨皮程度
     */
    public void setSmoothness(float value) {
        this.smoothness = value;
    }

    public void setFlagA(boolean flag) {
        this.flagA = flag;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public float getSmoothness() {
        return this.smoothness;
    }

}
