package com.sd.lib.dldmgr;

/** The download manager; see {@link DownloadManager}. */
public class FDownloadManager extends DownloadManager
{
    FDownloadManager()
    {
    }

    public static FDownloadManager getDefault()
    {
        return FDefaultDownloadManager.getDefault();
    }
}
