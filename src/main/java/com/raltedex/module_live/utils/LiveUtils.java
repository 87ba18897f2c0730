/*
 * Static helpers for the live room. They check a user's level against the jr level from the stored
 * init config and find activities on FActivityStack, preferring the first LiveActivity found over
 * the plain stack answer.
 */
package com.raltedex.module_live.utils;

import android.app.Activity;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.activity.LiveActivity;
import com.raltedex.module_common.e.InitActStorage;

public class LiveUtils
{
    /**
     * 用户等级是否达到初始化配置中的jr用户等级
     */
    public static boolean isJrUser(UserModel model)
    {
        if (model == null)
        {
            return false;
        }

        // Without a stored init config there is no threshold, so the user is not counted as jr.
        InitActModel init = InitActStorage.queryInitAct();

        if (init == null)
        {
            return false;
        }
        // Example: level 10 against a jr level of 10 counts as jr, while level 9 does not.
        if (model.getUser_level() >= init.getJr_user_level())
        {
            return true;
        }
        return false;
    }

    /**
     * 获取直播Activity
     */
    public static Activity getLiveActivity()
    {
        return com.sd.libcore.utils.FActivityStack.getInstance().getFirstActivity(LiveActivity.class);
    }

    /**
     * 直播Activity存在时优先使用它，否则使用传入的activity，并启用其liveRoom
     *
     * @param activity 直播Activity不存在时使用的activity
     */
    public static void enableLiveActivity(Activity activity)
    {
        Activity liveActivity = LiveUtils.getLiveActivity();
        if (liveActivity != null)
        {
            activity = liveActivity;
        }

        // The passed activity is used only when no LiveActivity is on the stack. If the chosen one
        // is not a LiveActivity, nothing is enabled.
        if (activity instanceof LiveActivity)
        {
            ((LiveActivity) activity).liveRoom.setEnabled(true);
        }
    }

    /**
     * 获取当前Activity
     *
     * @return 若直播Activity存在则优先返回
     */
    public static Activity getCurrentActivity()
    {
        Activity liveActivity = getLiveActivity();
        if (liveActivity != null)
        {
            return liveActivity;
        }
        // With no LiveActivity on the stack, this falls back to the last activity on the stack.
        return com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity();
    }
}
