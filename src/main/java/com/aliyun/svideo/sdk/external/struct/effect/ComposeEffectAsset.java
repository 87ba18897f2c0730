/*
 * An effect asset whose constructor sets its type code to TYPE_2.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class ComposeEffectAsset extends EffectAsset {
    public ComposeEffectAsset() {
        super();
        type = TYPE_2;
    }

}
