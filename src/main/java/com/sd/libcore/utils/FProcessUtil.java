package com.sd.libcore.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * The name of the current process.
 */
public final class FProcessUtil
{
    private FProcessUtil()
    {
    }

    /** The current process's name; the package name when the system does not list it. */
    public static String getProcessName(Application application)
    {
        final ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> list = manager == null ? null : manager.getRunningAppProcesses();
        if (list != null)
        {
            for (ActivityManager.RunningAppProcessInfo info : list)
            {
                if (info.pid == Process.myPid())
                    return info.processName;
            }
        }
        return application.getPackageName();
    }
}
