package com.raltedex.live.common;

import android.app.Activity;
import android.content.Context;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.model.JoinLiveData;

/**
 * The other screens' name for LiveModuleHelper: the app's settings from init and the ways into a
 * live and a home page, under the names they call.
 */
public class AppRuntimeWorker
{
    public static boolean isLogin(Context context)
    {
        return LiveModuleHelper.checkLoginOrPrompt(context instanceof Activity ? (Activity) context : null);
    }

    public static String getLoginUserID()
    {
        return LiveModuleHelper.getCurrentUserId();
    }

    public static String getSdkappid()
    {
        return LiveModuleHelper.getSdkAppId();
    }

    public static int getBeautySDKType()
    {
        return LiveModuleHelper.getThirdPartyBeautyType();
    }

    public static int getOpen_sociaty_module()
    {
        return LiveModuleHelper.getOpenSocietyModule();
    }

    public static String getSociatyNmae()
    {
        return LiveModuleHelper.getSocietyListName();
    }

    public static String getDiamondName()
    {
        return LiveModuleHelper.getDiamondName();
    }

    public static String getTicketName()
    {
        return LiveModuleHelper.getTicketName();
    }

    public static void joinLive(JoinLiveData data, Activity activity)
    {
        LiveModuleHelper.joinLive(data, activity);
    }

    public static void openUserHomeActivity(Activity activity, String userId)
    {
        LiveModuleHelper.openHomePage(activity, userId);
    }
}
