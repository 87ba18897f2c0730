package com.sd.lib.dldmgr;

import android.content.Context;

import java.io.File;

/**
 * Download configuration: the directory (the app's external files directory "fdownload", or its
 * internal one) and debug logging. Set with {@code FDownloadConfig.set(new FDownloadConfig.Builder().setDebug(debug).build(context))}.
 */
public class FDownloadConfig
{
    private static FDownloadConfig sConfig;

    private final File mDirectory;
    private final boolean mDebug;

    private FDownloadConfig(Builder builder, Context context)
    {
        if (context == null)
            throw new IllegalArgumentException("context is null");
        File dir = context.getExternalFilesDir("fdownload");
        if (dir == null)
            dir = new File(context.getFilesDir(), "fdownload");
        mDirectory = dir;
        mDebug = builder.mDebug;
    }

    public static synchronized void set(FDownloadConfig config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        sConfig = config;
    }

    static synchronized FDownloadConfig get()
    {
        if (sConfig == null)
        {
            final Context context = com.sd.lib.context.FContext.get();
            if (context == null)
                throw new IllegalStateException("download manager is not configured and the app context is not set");
            sConfig = new FDownloadConfig(new Builder(), context);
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

    public static class Builder
    {
        private boolean mDebug;

        public Builder setDebug(boolean debug)
        {
            mDebug = debug;
            return this;
        }

        public FDownloadConfig build(Context context)
        {
            return new FDownloadConfig(this, context);
        }
    }
}
