package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 动态帖纸时间源类
 */
@PublicApi
public class StickerEffectAsset extends EffectAsset {

    /**
     * Passes no path, so no config is loaded; type becomes TYPE_3.
     */
    public StickerEffectAsset() {
        super();
        type = TYPE_3;
    }

}
