package com.sd.lib.utils.context;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sd.lib.context.FContext;

import java.util.List;

/**
 * The app's package, other apps, and whether the app is in the background.
 */
public class FPackageUtil
{
    protected FPackageUtil()
    {
    }

    public static PackageInfo getPackageInfo()
    {
        final Context context = FContext.get();
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }

    /** Starts the launcher activity of the app with that package; false when it is not installed. */
    public static boolean openApp(String packageName)
    {
        final Context context = FContext.get();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Whether no process of this app is in the foreground. */
    public static boolean isAppBackground()
    {
        final Context context = FContext.get();
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> list = manager == null ? null : manager.getRunningAppProcesses();
        if (list == null)
            return true;
        for (ActivityManager.RunningAppProcessInfo info : list)
        {
            if (info.processName.equals(context.getPackageName()))
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return true;
    }
}
