/*
 * Downloads a video url through the shared default DownloadManager and, once a local file exists,
 * opens a page with that file's absolute path on the current top activity. run calls startTask,
 * which either reuses a file that is already downloaded or cancels any earlier task for the url
 * and adds a new one with downloadListener attached. The listener ignores events for other urls,
 * reports percent progress, completion and failure through callbackHolder, and unregisters itself
 * when the download ends. cancel removes the listener and cancels the task.
 */
package com.raltedex.module_small_video.download;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.module.smv.action.SmvActivityAction;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.DownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.libcore.utils.ExceptionHandler;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;

public class VideoDownloadTask implements Runnable
{
    private final String url;
    /**
     * Callers register DownloadCallback implementations here; every listener event is forwarded
     * through the holder's proxy.
     */
    public final ProxyHolder<DownloadCallback> callbackHolder = new ProxyHolder<>(DownloadCallback.class);

    public VideoDownloadTask(String url)
    {
        this.url = url;
    }

    @Override
    public void run()
    {
        startTask();
    }

    /**
     * True only when the manager has a record for this url and that record's state is completed.
     */
    public boolean isDownloaded()
    {
        final DownloadManager manager = DownloadManager.getDefault();
        final DownloadInfo task = manager.getDownloadInfo(url);
        if (task == null) {
            return false;
        }

        return task.getState().isCompleted();
    }

    private void startTask()
    {
        // While the current user is in any live room, a message is shown and nothing is downloaded
        // or opened.
        if (CurrentUserManager.getInstance().getLiveCount() > 0) {
            InteractionToast.showMessage("正在直播间中");
            return;
        }

        final String url = this.url;

        if (TextUtils.isEmpty(url)) {
            return;
        }

        final DownloadManager manager = DownloadManager.getDefault();
        // A non-null file means the video is already stored locally, so the page opens right away
        // with no new download.
        File file = manager.getDownloadFile(url);
        if (file != null) {
            Activity activity = ExceptionHandler.getInstance().getTopActivity();
            if (activity != null) {
                // 传递下载到本地的文件路径
                SmvActivityAction.instance.openPageWithTag(activity, file.getAbsolutePath());
            }
        } else {
            // Removes this task's listener and cancels any running task for the url before
            // addTask, so the listener is not left registered from an earlier run. The callback is
            // attached only when addTask reports success.
            startDownload();
            if (manager.addTask(url)) {
                manager.addCallback(downloadListener);
            }
        }
    }

    /**
     * Despite its name, this only detaches downloadListener and cancels the url's task. cancel
     * reuses it for that purpose.
     */
    private void startDownload()
    {
        final String url = this.url;

        if (!TextUtils.isEmpty(url)) {
            final DownloadManager manager = DownloadManager.getDefault();
            manager.removeCallback(downloadListener);
            manager.cancelTask(url);
        }
    }

    public void cancel()
    {
        startDownload();
    }

    /**
     * The default manager is shared, so this callback can receive events for other urls; each
     * method first drops events whose url differs from this task's.
     */
    private final IDownloadManager.Callback downloadListener = new IDownloadManager.Callback() {
        @Override
        public void onPrepare(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }
            callbackHolder.getProxy().onProgress(0);
        }

        @Override
        public void onProgress(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            int progressScale = task.getProgress().getPercent();

            callbackHolder.getProxy().onProgress(progressScale);
        }

        @Override
        public void onSuccess(DownloadInfo task, File file)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            // Unregisters before notifying, so no further events arrive after completion, then
            // opens the page with the downloaded file's path.
            DownloadManager.getDefault().removeCallback(downloadListener);
            callbackHolder.getProxy().onComplete();
            Activity activity = ExceptionHandler.getInstance().getTopActivity();
            if (activity != null) {
                // 传递下载到本地的文件路径
                SmvActivityAction.instance.openPageWithTag(activity, file.getAbsolutePath());
            }
        }

        @Override
        public void onError(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }
            DownloadManager.getDefault().removeCallback(downloadListener);
            // Failure is reported with an empty description, and the listener has already been
            // removed.
            callbackHolder.getProxy().onFailed("");
        }
    };

    public interface DownloadCallback
    {
        void onProgress(int process);

        void onFailed(String desc);

        void onComplete();
    }
}
