/*
 * Transform effect: the constructor sets type to TYPE_TRANSFORM, and the accessors read and write
 * the x and y scale in EffectBase, which copyTo does not carry over.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 变换效果
 */
@PublicApi
public class TransformEffect extends EffectBase {

    public TransformEffect() {
        this.type = TYPE_TRANSFORM;
    }

    public void setScaleX(float value) {
        this.scaleX = value;
    }

    public void setScaleY(float value) {
        this.scaleY = value;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

}
