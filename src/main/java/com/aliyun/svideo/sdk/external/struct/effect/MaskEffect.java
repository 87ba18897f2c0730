/*
 * Mask effect whose constructor sets type to TYPE_MASK and whose accessors read and write the mask
 * rectangle held in EffectBase as x, y, width and height. The four values are plain floats with no
 * range check, and EffectBase.copyTo does not carry them.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class MaskEffect extends EffectBase {


    public MaskEffect() {
        this.type = TYPE_MASK;
    }


    public void setMaskX(float value) {
        maskX = value;
    }


    public void setMaskY(float value) {
        maskY = value;
    }


    public void setMaskWidth(float value) {
        maskWidth = value;
    }


    public void setMaskHeight(float value) {
        maskHeight = value;
    }


    public float getMaskX() {
        return maskX;
    }


    public float getMaskY() {
        return maskY;
    }


    public float getMaskWidth() {
        return maskWidth;
    }


    public float getMaskHeight() {
        return maskHeight;
    }
}
