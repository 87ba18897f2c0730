package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.JoinLiveData;

/**
 * Enters a live room.
 */
public interface LiveJoiner extends com.sd.lib.stream.FStream
{
    LiveJoiner DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(LiveJoiner.class);

    void joinLive(Activity activity, JoinLiveData data);
}
