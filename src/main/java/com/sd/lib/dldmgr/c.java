package com.sd.lib.dldmgr;

import java.io.File;

/** Short-named download manager; see {@link IDownloadManager}. */
public interface c
{
    File a(String url);

    DownloadInfo b(String url);

    boolean d(String url);

    boolean e(String url);

    void a(a callback);

    void b(a callback);

    /** Deletes unfinished temporary files of downloads that are not running. */
    int a();

    /** a(task) prepare, b(task) progress, a(task, file) success, c(task) error. */
    interface a
    {
        void a(DownloadInfo task);

        void b(DownloadInfo task);

        void a(DownloadInfo task, File file);

        void c(DownloadInfo task);
    }
}
