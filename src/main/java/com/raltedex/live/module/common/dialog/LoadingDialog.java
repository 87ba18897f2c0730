/*
 * Loading dialog with no padding that does not close on outside touches. The progress animation is
 * started in onStarted and stopped in onStopped, so it runs only between those callbacks.
 */
package com.raltedex.live.module.common.dialog;

import android.app.Activity;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.view.LoadingProgressView;

/**
 * 加载等待框
 */
public class LoadingDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    private LoadingProgressView progressView;

    public LoadingDialog(Activity context)
    {
        super(context);

        setPadding(0, 0, 0, 0);
        setContentView(R.layout.dialog_loading_progress);
        setCanceledOnTouchOutside(false);
        // The cast expects view_loading in the layout to be a LoadingProgressView; both lifecycle
        // hooks use this reference.
        progressView = (LoadingProgressView) findView(R.id.view_loading);
    }

    @Override
    protected void onStarted()
    {
        super.onStarted();
        progressView.startLoading();
    }

    @Override
    protected void onStopped()
    {
        super.onStopped();
        progressView.stopLoading();
    }
}
