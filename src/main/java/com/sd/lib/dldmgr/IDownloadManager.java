package com.sd.lib.dldmgr;

import java.io.File;

/**
 * Downloads files by url into the download directory, one task per url. Callbacks hear of every
 * task, on the main thread.
 */
public interface IDownloadManager
{
    /** The running task of the url, or null. */
    DownloadInfo getDownloadInfo(String url);

    /** The downloaded file of the url, or null when it has not been downloaded. */
    File getDownloadFile(String url);

    /**
     * Starts downloading the url; a url already downloaded is reported as a success at once.
     *
     * @return false when the url is empty or already downloading
     */
    boolean addTask(String url);

    /** Stops the url's download; false when it is not downloading. */
    boolean cancelTask(String url);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    interface Callback
    {
        void onPrepare(DownloadInfo info);

        void onProgress(DownloadInfo info);

        void onSuccess(DownloadInfo info, File file);

        /** The download failed or was cancelled. */
        void onError(DownloadInfo info);
    }
}
