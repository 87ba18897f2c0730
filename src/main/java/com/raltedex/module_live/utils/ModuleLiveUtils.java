/*
 * Helpers that find the live room activity in the activity stack and compare a user's level with
 * the cached init configuration.
 */
package com.raltedex.module_live.utils;

import android.app.Activity;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.activity.LiveActivity;
import com.sd.libcore.utils.FActivityStack;

public class ModuleLiveUtils
{
    public static boolean isProUser(UserModel user)
    {
        if (user == null)
        {
            return false;
        }

        final InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }

        // The threshold is inclusive: with a threshold of 5, a user at level 5 counts.
        return user.getUser_level() >= initActModel.getJr_user_level();
    }

    public static Activity getLiveRoomActivity()
    {
        return FActivityStack.getInstance().getFirstActivity(LiveActivity.class);
    }

    public static void quitCreaterRoom(Activity activity)
    {
        // An open LiveActivity takes precedence over the passed activity. Only a LiveActivity is
        // marked stopped; any other activity is left alone.
        Activity liveRoomActivity = getLiveRoomActivity();
        if (liveRoomActivity != null)
        {
            activity = liveRoomActivity;
        }

        if (activity instanceof LiveActivity)
        {
            ((LiveActivity) activity).liveRoom.setLiveStopped(true);
        }
    }

    public static Activity getTopLiveActivity()
    {
        Activity liveRoomActivity = getLiveRoomActivity();
        if (liveRoomActivity != null)
        {
            return liveRoomActivity;
        }

        // With no LiveActivity open, this returns the last activity, which need not be a
        // LiveActivity.
        return FActivityStack.getInstance().getLastActivity();
    }
}
