/*
 * Base Activity for the module's screens. When the system recreates it from saved state, it starts
 * the app's launch entry again. It hides both kinds of action bar and makes the content view fit
 * system windows. It owns two dialogs, built on first use: a loading dialog and a text progress
 * dialog. The show/hide methods and the single-letter interface methods all go through these two
 * dialogs. Resume and pause are reported to MobclickAgent, start and stop to the shared lifecycle
 * stream, and onDestroy cancels requests under getRequestTag().
 */
package com.raltedex.live.module.common.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.dialog.LoadingDialog;
import com.raltedex.live.module.common.stream.ILiveActivityLifecycleStream;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.dialogview.DialogProgressView;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.sd.lib.http.RequestManager;
import com.sd.lib.utils.extend.e;
import com.umeng.analytics.MobclickAgent;

/**
 * 父Activity
 */
public class CommonActivity extends com.sd.libcore.a.FActivity implements com.sd.lib.develop.b.a, com.sd.libcore.c.a.a, View.OnClickListener
{
    private e utilsHelper;

    /**
     * Both dialogs stay null until their getter first runs, so the hide methods null-check the
     * fields instead of calling the getters, which would build a dialog just to close it.
     */
    private LoadingDialog loadingDialog;
    private DialogProgressView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is rebuilding this Activity from saved state; rather
        // than restoring it, the launch entry is started with CLEAR_TASK, and the rest of onCreate
        // still runs afterwards.
        if (savedInstanceState != null)
        {
            //Activity被重建时，重新启动App
            com.sd.lib.log.FLogger.get(AppLogger.class).info("activity recreate " + this);
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
        }

        // Depending on the theme, either getter may return null, so each bar is hidden only if
        // present.
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }

        androidx.appcompat.app.ActionBar appCompatActionBar = getSupportActionBar();
        if (appCompatActionBar != null)
        {
            appCompatActionBar.hide();
        }
    }

    @Override
    protected void onContentViewSet(View v)
    {
        super.onContentViewSet(v);
        // Applied to whichever view the base class reports as the content view, so that view is
        // laid out with the system window insets.
        v.setFitsSystemWindows(true);
    }

    /**
     * Built once and then reused. The EmptyCreator animator makes it show and dismiss with no
     * animation, and text set by showProgress stays on the shared instance until replaced.
     */
    protected final DialogProgressView getProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = new FDialogProgressView(this);
            progressDialog.getDialoger().setAnimatorCreator(new com.sd.lib.dialoger.animator.EmptyCreator());
        }
        return progressDialog;
    }

    /**
     * Same lazy pattern as getProgressDialog: one instance per Activity, with animation turned
     * off.
     */
    protected final LoadingDialog getLoadingDialog()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setAnimatorCreator(new com.sd.lib.dialoger.animator.EmptyCreator());
        }
        return loadingDialog;
    }

    public void showLoading()
    {
        getLoadingDialog().showDialog();
    }

    public void hideLoading()
    {
        // Calling this before showLoading has ever run does nothing, because the dialog was never
        // created.
        if (loadingDialog != null)
        {
            loadingDialog.closeDialog();
        }
    }

    /**
     * Subclasses that listen to their views' clicks call this first.
     */
    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void showProgress(String msg)
    {
        // getProgressDialog() is called twice, but only the first call can create the dialog; both
        // calls return the same instance.
        getProgressDialog().setTextMsg(msg);
        getProgressDialog().getDialoger().show();
    }

    @Override
    public void hideProgress()
    {
        // This also closes the loading dialog, so hideProgress ends whatever showLoading or
        // showProgress opened; each dialog is skipped if it was never built.
        if (loadingDialog != null)
        {
            loadingDialog.closeDialog();
        }

        if (progressDialog != null)
        {
            progressDialog.getDialoger().dismiss();
        }
    }

    public final void closeActivity()
    {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with the onPause call below so MobclickAgent sees each resume and pause of this
        // Activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The tag comes from getRequestTag(), so a subclass that overrides it changes which tag is
        // cancelled here.
        RequestManager.getInstance().cancelTag(getRequestTag());
    }

    /**
     * Object.toString() gives class name plus identity hash, e.g. "...Activity@1a2b3c", so each
     * instance normally has its own tag.
     */
    protected String getRequestTag()
    {
        return toString();
    }

    /**
     * b and c both delegate to showProgress(msg), and r and s to hideProgress(), so every
     * interface variant uses the single progress dialog.
     */
    @Override
    public void b(String msg)
    {
        showProgress(msg);
    }

    @Override
    public void r()
    {
        hideProgress();
    }

    @Override
    public void c(String msg)
    {
        showProgress(msg);
    }

    @Override
    public void s()
    {
        hideProgress();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The lifecycle stream is told about start and stop only after the super calls.
        ILiveActivityLifecycleStream.DEFAULT.onStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ILiveActivityLifecycleStream.DEFAULT.onStop(this);
    }
}
