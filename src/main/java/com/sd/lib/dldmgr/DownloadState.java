package com.sd.lib.dldmgr;

/** State of a download task. */
public enum DownloadState
{
    /** Accepted, not started yet. */
    Prepare,
    Downloading,
    Success,
    Error;

    /** True when the task has ended, well or not. */
    public boolean isCompleted()
    {
        return this == Success || this == Error;
    }
}
