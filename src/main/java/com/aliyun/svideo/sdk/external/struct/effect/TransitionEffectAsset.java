package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 转场特效时间源类
 */
@PublicApi
public class TransitionEffectAsset extends EffectAsset {

    /**
     * Passes no path, so no config is loaded; type becomes TYPE_1.
     */
    public TransitionEffectAsset() {
        super();
        type = TYPE_1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
