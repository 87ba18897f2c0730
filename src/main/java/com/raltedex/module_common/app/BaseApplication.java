/*
 * Keeps the process's Application in a static slot. Subclass initialisation runs only in the main
 * process, recognised by its process name matching the package name.
 */
package com.raltedex.module_common.app;

import android.app.Application;

import com.sd.libcore.LibCore;
import com.sd.libcore.utils.FProcessUtil;

public abstract class BaseApplication
{
    private static Application application;

    public static Application getApplication()
    {
        return application;
    }

    public BaseApplication(Application application)
    {
        // The field is static even though it is written through this, so the last constructed
        // instance decides getApplication for everyone.
        this.application = application;
    }

    /**
     * start对外提供的初始化方法
     */
    public void init()
    {
        String currentProcess = FProcessUtil.getProcessName(application);
        // Secondary processes skip both LibCore setup and onInit.
        if (application.getPackageName().equals(currentProcess))
        {
            LibCore.getInstance().init(application);
            onInit();
        }
    }

    protected abstract void onInit();
}
