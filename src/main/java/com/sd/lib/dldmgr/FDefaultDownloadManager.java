package com.sd.lib.dldmgr;

/**
 * The download manager's single instance behind {@link DownloadManager#getDefault()}; it takes
 * {@link FDownloadManagerApi.DownloadCallback} callbacks besides the {@link IDownloadManager.Callback} ones.
 */
public class FDefaultDownloadManager extends FDownloadManager implements FDownloadManagerApi
{
    private static final FDefaultDownloadManager INSTANCE = new FDefaultDownloadManager();

    private FDefaultDownloadManager()
    {
    }

    public static FDefaultDownloadManager getDefault()
    {
        return INSTANCE;
    }

    @Override
    public void addCallback(DownloadCallback callback)
    {
        addDownloadCallback(callback);
    }

    @Override
    public void removeCallback(DownloadCallback callback)
    {
        removeDownloadCallback(callback);
    }
}
