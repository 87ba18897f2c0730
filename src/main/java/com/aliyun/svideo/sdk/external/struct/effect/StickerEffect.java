/*
 * Sticker effect: the constructor sets type to TYPE_STICKER, and the accessors store the x and y
 * offsets in EffectBase fields. EffectBase.copyTo leaves these offsets out, so a copy has to set
 * them separately.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class StickerEffect extends EffectBase {

    public StickerEffect() {
        this.type = TYPE_STICKER;
    }

    /**
     * 设置贴纸的x轴偏移量
     */
    public void setStickerOffsetX(float value) {
        this.stickerOffsetX = value;
    }


    /**
     * 设置贴纸的y轴偏移量
     */
    public void setStickerOffsetY(float value) {
        this.stickerOffsetY = value;
    }


    /**
     * 获取贴纸的x轴偏移量
     */
    public float getStickerOffsetX() {
        return stickerOffsetX;
    }

    /**
     * 获取贴纸的y轴偏移量
     */
    public float getStickerOffsetY() {
        return stickerOffsetY;
    }

}
