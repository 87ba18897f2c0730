package com.sd.lib.dldmgr;

import com.sd.lib.http.utils.TransmitParam;

/** Short-named download task: a() url, b() state, d() progress. */
public class b extends DownloadInfo
{
    b(String url)
    {
        super(url);
    }

    public String a()
    {
        return getUrl();
    }

    public DownloadState b()
    {
        return getState();
    }

    /** Same as {@link #getError()}. */
    public String c()
    {
        return getError();
    }

    public TransmitParam d()
    {
        return getTransmitParam();
    }
}
