package com.sd.lib.dldmgr;

import java.io.File;

/** Download manager with its own callback type; see {@link IDownloadManager}. */
public interface FDownloadManagerApi
{
    File getDownloadFile(String url);

    DownloadInfo getDownloadInfo(String url);

    boolean addTask(String url);

    boolean cancelTask(String url);

    void addCallback(DownloadCallback callback);

    void removeCallback(DownloadCallback callback);

    /** Deletes unfinished temporary files of downloads that are not running. */
    int deleteTempFiles();

    /** onPrepare(task) prepare, onProgress(task) progress, onSuccess(task, file) success, onError(task) error. */
    interface DownloadCallback
    {
        void onPrepare(DownloadInfo task);

        void onProgress(DownloadInfo task);

        void onSuccess(DownloadInfo task, File file);

        void onError(DownloadInfo task);
    }
}
