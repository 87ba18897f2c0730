package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class MagicEffectAsset extends EffectAsset {
    /**
     * Passes no path, so no config is loaded; type becomes TYPE_4.
     */
    public MagicEffectAsset() {
        super();
        type = TYPE_4;
    }

}
