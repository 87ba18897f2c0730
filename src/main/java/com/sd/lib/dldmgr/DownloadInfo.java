package com.sd.lib.dldmgr;

import com.sd.lib.http.utils.TransmitParam;

/** A download task: its url, state and progress. */
public class DownloadInfo
{
    private final String mUrl;
    private volatile DownloadState mState = DownloadState.Prepare;
    private volatile TransmitParam mTransmitParam = new TransmitParam(0, 0);

    DownloadInfo(String url)
    {
        mUrl = url;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public DownloadState getState()
    {
        return mState;
    }

    /** Bytes received and total; see {@link TransmitParam#getProgress()}. */
    public TransmitParam getTransmitParam()
    {
        return mTransmitParam;
    }

    /** Same as {@link #getTransmitParam()}. */
    public TransmitParam getProgress()
    {
        return mTransmitParam;
    }

    private volatile String mError;

    /** Why the download failed (or was cancelled); null otherwise. */
    public String getError()
    {
        return mError;
    }

    void setError(String error)
    {
        mError = error;
    }

    void setState(DownloadState state)
    {
        mState = state;
    }

    void setTransmitParam(TransmitParam param)
    {
        mTransmitParam = param;
    }

    @Override
    public String toString()
    {
        return "DownloadInfo(" + mUrl + " " + mState + " " + mTransmitParam.getProgress() + "%)";
    }
}
