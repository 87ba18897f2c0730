package com.sd.lib.dldmgr;

import android.content.Context;

import java.io.File;

/**
 * Download configuration: the directory (the app's external files directory "fdownload", or its
 * internal one) and debug logging. Set with {@code d.a(new d.a().a(debug).a(context))}.
 */
public class d
{
    private static d sConfig;

    private final File mDirectory;
    private final boolean mDebug;

    private d(a builder, Context context)
    {
        if (context == null)
            throw new IllegalArgumentException("context is null");
        File dir = context.getExternalFilesDir("fdownload");
        if (dir == null)
            dir = new File(context.getFilesDir(), "fdownload");
        mDirectory = dir;
        mDebug = builder.mDebug;
    }

    public static synchronized void a(d config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        sConfig = config;
    }

    static synchronized d get()
    {
        if (sConfig == null)
        {
            final Context context = com.sd.lib.context.FContext.get();
            if (context == null)
                throw new IllegalStateException("download manager is not configured and the app context is not set");
            sConfig = new d(new a(), context);
        }
        return sConfig;
    }

    File getDirectory()
    {
        return mDirectory;
    }

    boolean isDebug()
    {
        return mDebug;
    }

    public static class a
    {
        private boolean mDebug;

        public a a(boolean debug)
        {
            mDebug = debug;
            return this;
        }

        public d a(Context context)
        {
            return new d(this, context);
        }
    }
}
