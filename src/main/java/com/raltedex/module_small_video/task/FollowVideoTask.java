/*
 * Downloads a video through the shared FDownloadManager and opens the follow-shoot publish page
 * with the local file. If the manager already holds a file for the URL, the page opens at once
 * with no download and no callbacks. Otherwise the task is queued, and mDownloadCallback passes
 * integer progress to mCallbackHolder. On success it detaches itself, reports success and launches
 * the page from the top activity. Nothing starts while LiveInfo reports a room id above zero.
 */
package com.raltedex.module_small_video.task;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.module.smv.stream.SMVStreamPageLauncher;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.DownloadManager;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.libcore.utils.FActivityStack;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;

/**
 * 下载视频并打开跟拍发布页
 */
public class FollowVideoTask implements Runnable
{
    public final FProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    private final String mUrl;

    public FollowVideoTask(String url)
    {
        mUrl = url;
    }

    @Override
    public void run()
    {
        startDownload();
    }

    /**
     * 下载信息存在且状态为未完成时返回true
     */
    public boolean isDownloading()
    {
        // No record means nothing is queued for this URL.
        final DownloadInfo info = FDownloadManager.getDefault().getDownloadInfo(mUrl);
        if (info == null)
        {
            return false;
        }
        return !info.getState().isCompleted();
    }

    private void startDownload()
    {
        // This check runs before the URL check, so the toast shows even for an empty URL.
        if (LiveInfo.get().getRoomId() > 0)
        {
            InteractionToast.show("正在直播间中");
            return;
        }

        final String url = mUrl;
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        // A non-null file counts as already downloaded and is opened directly.
        final File downloadFile = FDownloadManager.getDefault().getDownloadFile(url);
        if (downloadFile != null)
        {
            // If there is no top activity, nothing opens.
            final Activity activity = FActivityStack.getInstance().getLastActivity();
            if (activity != null)
            {
                SMVStreamPageLauncher.DEFAULT.smvOpenPublishVideoFollow(activity, downloadFile.getAbsolutePath());
            }
        } else
        {
            // Removes any earlier registration so that only one copy of the callback is added.
            cancelDownload();

            if (FDownloadManager.getDefault().addTask(url))
            {
                FDownloadManager.getDefault().addCallback(mDownloadCallback);
            }
        }
    }

    /**
     * Each handler ignores events whose URL differs from mUrl.
     */
    private final DownloadManager.Callback mDownloadCallback = new DownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            mCallbackHolder.get().onProgress(0);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            // Passed on unchanged, because no stage follows the download.
            final int value = downloadInfo.getTransmitParam().getProgress();
            mCallbackHolder.get().onProgress(value);
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo, File file)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            // Detached before reporting, so later events for this URL are not handled.
            FDownloadManager.getDefault().removeCallback(this);
            mCallbackHolder.get().onSuccess();
            {
                final Activity activity = FActivityStack.getInstance().getLastActivity();
                if (activity != null)
                {
                    // Opens the page with the downloaded file's absolute path.
                    SMVStreamPageLauncher.DEFAULT.smvOpenPublishVideoFollow(activity, file.getAbsolutePath());
                }
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            FDownloadManager.getDefault().removeCallback(this);
            // The error message is always empty.
            mCallbackHolder.get().onError("");
        }
    };

    private void cancelDownload()
    {
        final String url = mUrl;
        if (!TextUtils.isEmpty(url))
        {
            // Only the callback and the task are removed; a file that already exists is kept.
            FDownloadManager.getDefault().removeCallback(mDownloadCallback);
            FDownloadManager.getDefault().cancelTask(url);
        }
    }

    /**
     * 取消下载
     */
    public void cancel()
    {
        cancelDownload();
    }

    public interface Callback
    {
        /**
         * 下载成功
         */
        void onSuccess();

        /**
         * 进度回调
         *
         * @param progress
         */
        void onProgress(int progress);

        /**
         * 下载失败
         *
         * @param errorMsg
         */
        void onError(String errorMsg);
    }
}
