/*
 * Colour adjustment effect: the constructor sets its type to TYPE_COLOR, and the accessors read
 * and write the strength, radius and flagA values kept in EffectBase. EffectBase.copyTo carries
 * flagA to another effect but not strength or radius.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 画面颜色调节
 */
@PublicApi
public class ColorEffect extends EffectBase {

    public ColorEffect() {
        this.type = TYPE_COLOR;
    }

    /**
     * 设置画面调节的强度
     */
    public void setStrength(float value) {
        this.strength = value;
    }

    public void setFlagA(boolean flag) {
        this.flagA = flag;
    }


    /**
     * 设置画面调节的半径
     */
    public void setRadius(float value) {
        this.radius = value;
    }

    public boolean isFlagA() {
        return flagA;
    }


    public float getStrength() {
        return this.strength;
    }

    public float getRadius() {
        return this.radius;
    }

}
