package com.sd.libcore.business.stream;

/**
 * Shows and hides the progress of a business on its screen.
 */
public interface BSProgress
{
    void bsShowProgress(String msg);

    void bsHideProgress();
}
