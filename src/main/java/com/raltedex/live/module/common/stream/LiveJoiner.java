package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.JoinLiveData;

/**
 * Enters a live room.
 */
public interface LiveJoiner extends com.sd.lib.e.c
{
    LiveJoiner DEFAULT = new com.sd.lib.e.c.b().a(LiveJoiner.class);

    void joinLive(Activity activity, JoinLiveData data);
}
