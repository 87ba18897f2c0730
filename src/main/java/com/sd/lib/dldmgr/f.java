package com.sd.lib.dldmgr;

import java.io.File;

/**
 * Short-named download manager, the single instance behind {@link DownloadManager#getDefault()}:
 * a(url) file, b(url) task, d(url) add, e(url) cancel, a/b(callback) add/remove callback,
 * a() deletes unfinished temporary files.
 */
public class f extends FDownloadManager implements c
{
    private static final f INSTANCE = new f();

    private f()
    {
    }

    public static f b()
    {
        return INSTANCE;
    }

    @Override
    public File a(String url)
    {
        return getDownloadFile(url);
    }

    @Override
    public DownloadInfo b(String url)
    {
        return getDownloadInfo(url);
    }

    @Override
    public boolean d(String url)
    {
        return addTask(url);
    }

    @Override
    public boolean e(String url)
    {
        return cancelTask(url);
    }

    @Override
    public void a(a callback)
    {
        addShortCallback(callback);
    }

    @Override
    public void b(a callback)
    {
        removeShortCallback(callback);
    }

    @Override
    public int a()
    {
        return deleteTempFiles();
    }
}
