/*
 * Shows a SmallVideoShareView in a centred dialog that the user can cancel. setTexts passes a
 * title and content straight to the view's setShareData.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.raltedex.module_small_video.appview.SmallVideoShareView;

/**
 * Wraps one SmallVideoShareView; closeDialog() is called whenever that view is detached from its window.
 */
public class TipDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements View.OnAttachStateChangeListener
{
    private SmallVideoShareView tipView;

    public TipDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.CENTER);
        initView();
    }

    private void initView()
    {
        this.tipView = new SmallVideoShareView(getActivity(), null);
        // The listener is added before setContentView, so the first detach of the view is already
        // heard.
        tipView.addOnAttachStateChangeListener(this);
        setContentView(this.tipView);
    }

    public void setTexts(String title, String content)
    {
        this.tipView.setShareData(title, content);
    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        closeDialog();
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {

    }
}
