/*
 * Common base for the app's activities. It hides both action bars and relaunches the app from its
 * launch intent when the system recreates an activity from saved state. It also reports resume and
 * pause to Umeng, and start and stop to ILiveActivityLifecycleStream. Two lazily created dialogs
 * serve progress display, and both business-progress interfaces route to the same show and dismiss
 * methods. On destroy, HTTP requests tagged with getHttpCancelTag are cancelled.
 */
package com.raltedex.live.module.common.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.common.stream.ILiveActivityLifecycleStream;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.develop.callback.FBSProgressCallback;
import com.sd.lib.dialoger.animator.EmptyCreator;
import com.sd.lib.dialogview.DialogProgressView;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.sd.lib.http.RequestManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.extend.FContinueTrigger;
import com.sd.libcore.activity.FStreamActivity;
import com.sd.libcore.business.stream.BSProgress;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FStreamActivity implements FBSProgressCallback, BSProgress
{
    private FContinueTrigger mExitAppTrigger;
    private LoadingProgressDialog mLoadingDialog;
    private DialogProgressView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the system rebuilt this activity, such as after process death;
        // this activity still goes on with the rest of onCreate after starting the launch intent.
        if (savedInstanceState != null)
        {
            FLogger.get(AppLogger.class).info("activity recreate " + this);
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // 清空任务栈后重新启动应用
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        // The framework and AndroidX action bars are checked separately; each is null when the
        // theme provides none.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }

        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.hide();
        }
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(true);
    }

    /**
     * 返回FDialogView用于显示提示信息
     *
     * @return
     */
    protected final DialogProgressView getProgressView()
    {
        if (mProgressView == null)
        {
            mProgressView = new FDialogProgressView(this);
            mProgressView.getDialoger().setAnimatorCreator(new EmptyCreator());
        }
        return mProgressView;
    }

    protected final LoadingProgressDialog getLoadingDialog()
    {
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingProgressDialog(this);
            mLoadingDialog.setAnimatorCreator(new EmptyCreator());
        }
        return mLoadingDialog;
    }

    /**
     * 显示带旋转图标的窗口
     */
    public void showLoadingDialog()
    {
        getLoadingDialog().show();
    }

    @Override
    public void showProgressDialog(String msg)
    {
        getProgressView().setTextMsg(msg);
        getProgressView().getDialoger().show();
    }

    @Override
    public void dismissProgressDialog()
    {
        // The null checks skip dialogs that were never created, so dismissing never creates one.
        // Both are closed because a caller may have opened either.
        if (mLoadingDialog != null)
        {
            mLoadingDialog.dismiss();
        }
        if (mProgressView != null)
        {
            mProgressView.getDialoger().dismiss();
        }
    }

    /**
     * 结束当前页面
     */
    public final void pressBackExitApp()
    {
        // Finishes only this activity; other activities in the task remain.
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
        // With the default tag, each activity instance cancels only requests tagged with its own
        // string.
        RequestManager.getInstance().cancelTag(getHttpCancelTag());
    }

    /**
     * 返回当前Http请求取消标记
     *
     * @return
     */
    protected String getHttpCancelTag()
    {
        // Object.toString includes the class name and an identity hash, giving a per-instance tag.
        // An override must return the same value that requests were tagged with.
        return toString();
    }

    @Override
    public void onBsShowProgress(String msg)
    {
        // Both progress interfaces share showProgressDialog and dismissProgressDialog, so business
        // code gets the same dialog whichever interface it calls.
        showProgressDialog(msg);
    }

    @Override
    public void onBsHideProgress()
    {
        dismissProgressDialog();
    }

    @Override
    public void bsShowProgress(String msg)
    {
        showProgressDialog(msg);
    }

    @Override
    public void bsHideProgress()
    {
        dismissProgressDialog();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        ILiveActivityLifecycleStream.DEFAULT.onStart(BaseActivity.this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ILiveActivityLifecycleStream.DEFAULT.onStop(BaseActivity.this);
    }
}
