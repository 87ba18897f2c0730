package com.raltedex.live.module.common.dialog;

import android.app.Activity;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.view.LoadingProgressView;

/**
 * 加载等待框
 */
public class LoadingDialog extends com.sd.lib.dialoger.b.b
{
    private LoadingProgressView progressView;

    public LoadingDialog(Activity context)
    {
        super(context);

        a(0, 0, 0, 0);
        e(R.layout.dialog_loading_progress);
        d(false);
        // The layout's view_loading must be a LoadingProgressView, or the cast throws
        // ClassCastException.
        progressView = (LoadingProgressView) f(R.id.view_loading);
    }

    @Override
    protected void w_()
    {
        super.w_();
        // Animation start and stop are tied to the two hooks overridden here, each after its super
        // call.
        progressView.startLoading();
    }

    @Override
    protected void c()
    {
        super.c();
        progressView.stopLoading();
    }
}
