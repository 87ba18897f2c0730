/*
 * Opens the live viewing page by passing the join data and the activity to
 * LiveModuleHelper.joinLive, adding no logic of its own.
 */
package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.common.stream.LiveJoiner;

/**
 * 看播页面打开器实现
 */
public class LiveJoinOpener implements LiveJoiner
{
    @Override
    public void joinLive(Activity activity, JoinLiveData data)
    {
        LiveModuleHelper.joinLive(data, activity);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
