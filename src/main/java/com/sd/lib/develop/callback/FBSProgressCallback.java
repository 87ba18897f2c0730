package com.sd.lib.develop.callback;

/**
 * Told to show and hide a business's progress.
 */
public interface FBSProgressCallback
{
    void onBsShowProgress(String msg);

    void onBsHideProgress();
}
