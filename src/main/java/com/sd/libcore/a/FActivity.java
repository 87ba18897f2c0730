package com.sd.libcore.a;

import android.os.Bundle;
import android.view.View;

import com.sd.libcore.activity.FStreamActivity;

/**
 * The base activity (see {@link FStreamActivity}): a layout from {@link #getLayoutId()} is set
 * on create, {@link #onContentViewSet} sees the content view, {@link #adjustSystemWindow} the
 * root view, {@link #showProgress} / {@link #hideProgress} show / hide the progress dialog.
 */
public class FActivity extends FStreamActivity
{
    /** The content layout set on create (0 for none). */
    protected int getLayoutId()
    {
        return 0;
    }

    protected void onContentViewSet(View contentView)
    {
    }

    protected void adjustSystemWindow(View rootView)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final int layoutId = getLayoutId();
        if (layoutId != 0)
            setContentView(layoutId);
    }

    @Override
    protected void setupRootView(View rootView)
    {
        super.setupRootView(rootView);
        adjustSystemWindow(rootView);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        onContentViewSet(contentView);
    }

    public void showProgress(String msg)
    {
        showProgressDialog(msg);
    }

    public void hideProgress()
    {
        dismissProgressDialog();
    }
}
