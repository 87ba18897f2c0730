package com.sd.libcore.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sd.libcore.activity.FStreamActivity;

/**
 * The base activity under its shrunk name (see {@link FStreamActivity}): a layout from
 * {@link #getLayoutId()} is set on create, {@code a(contentView)} sees the content view,
 * {@link #adjustSystemWindow} the root view, {@code J()} is the activity, {@code a(msg)} /
 * {@code o()} show / hide the progress dialog.
 */
public class b extends FStreamActivity
{
    /** The content layout set on create (0 for none). */
    protected int getLayoutId()
    {
        return 0;
    }

    protected void a(View contentView)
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
        a(contentView);
    }

    public Activity J()
    {
        return this;
    }

    public void a(String msg)
    {
        showProgressDialog(msg);
    }

    public void o()
    {
        dismissProgressDialog();
    }
}
