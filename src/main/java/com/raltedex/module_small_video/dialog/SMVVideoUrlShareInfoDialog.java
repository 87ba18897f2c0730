/*
 * Wraps a view that shows a password and a URL in a centered, cancelable dialog. setInfo passes
 * both values straight to that view, and the dialog dismisses itself whenever the view is detached
 * from its window.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.raltedex.module_small_video.appview.SMVVideoUrlShareInfoView;
import com.sd.lib.dialoger.impl.FDialoger;

public class SMVVideoUrlShareInfoDialog extends FDialoger implements View.OnAttachStateChangeListener
{
    private SMVVideoUrlShareInfoView mInfoView;

    public SMVVideoUrlShareInfoDialog(Activity context)
    {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.CENTER);
        init();
    }

    private void init()
    {
        // The view is built with the owner activity, and this dialog listens for its attach-state
        // changes.
        mInfoView = new SMVVideoUrlShareInfoView(getOwnerActivity(), null);
        mInfoView.addOnAttachStateChangeListener(this);
        setContentView(mInfoView);
    }

    public void setInfo(String password, String url)
    {
        mInfoView.setInfo(password, url);
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {
    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        dismiss();
    }
}
