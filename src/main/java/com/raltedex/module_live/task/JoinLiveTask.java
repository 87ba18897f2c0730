/*
 * Waits for the current room to be left before it joins a new live room. A looper polls every 300
 * ms for up to 10 seconds, and each tick reads the current activity and the current user's room
 * id. A missing activity stops the wait at once. A room id of zero or below stops the looper and
 * calls LiveModuleHelper.joinLive with the stored data.
 */
package com.raltedex.module_live.task;

import android.app.Activity;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.utils.LiveUtils;
import com.sd.lib.looper.impl.FSimpleTimeoutLooper;

public class JoinLiveTask implements Runnable
{
    private final JoinLiveData joinData;

    public JoinLiveTask(JoinLiveData joinData)
    {
        this.joinData = joinData;
    }

    @Override
    public void run()
    {
        final FSimpleTimeoutLooper looper = new FSimpleTimeoutLooper();
        looper.setTimeout(10000L);
        looper.setInterval(300L);
        looper.start(new Runnable()
        {
            @Override
            public void run()
            {
                final Activity activity = LiveUtils.getCurrentActivity();

                if (activity == null)
                {
                    looper.stop();
                    return;
                }

                // keep waiting while the previous room is still active
                if (CurrentUserManager.getInstance().getRoomId() > 0)
                    return;

                // The looper is stopped before joinLive, so the join happens on one tick only.
                looper.stop();
                LiveModuleHelper.joinLive(joinData, activity);
            }
        });
    }
}
