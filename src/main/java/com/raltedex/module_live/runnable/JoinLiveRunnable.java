/*
 * Joins a live room with the given data once the app is no longer in a room, checking repeatedly
 * until then.
 */
package com.raltedex.module_live.runnable;

import android.app.Activity;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.utils.ModuleLiveUtils;
import com.sd.lib.looper.impl.FSimpleTimeoutLooper;

public class JoinLiveRunnable implements Runnable
{
    private final JoinLiveData mData;

    public JoinLiveRunnable(JoinLiveData data)
    {
        mData = data;
    }

    @Override
    public void run()
    {
        FSimpleTimeoutLooper looper = new FSimpleTimeoutLooper();
        // Checks every 300 ms, with a 10 second timeout set on the looper.
        looper.setTimeout(10 * 1000);
        looper.setInterval(300);
        looper.start(new Runnable()
        {
            @Override
            public void run()
            {
                final Activity liveActivity = ModuleLiveUtils.getTopLiveActivity();
                // With no activity to join from, polling stops and nothing is joined.
                if (liveActivity == null)
                {
                    looper.stop();
                    return;
                }

                // A positive room id means a room is still active, so this tick does nothing and
                // the next tick checks again.
                if (LiveInfo.get().getRoomId() > 0)
                {
                    return;
                }

                looper.stop();
                AppRuntimeWorker.joinLive(mData, liveActivity);
            }
        });
    }
}
