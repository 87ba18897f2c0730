package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.libcore.utils.FCommonCallback;

/**
 * Crops and uploads a picture, and makes it the user's head image: the callback gets its url.
 */
public interface HeadImageUpdater extends com.sd.lib.stream.FStream
{
    HeadImageUpdater DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(HeadImageUpdater.class);

    void updateHeadImage(Activity activity, String uid, String path, FCommonCallback<String> callback);
}
