/*
 * Keeps one process-wide object that turns on full logging and shake detection when the stored
 * init settings enable log mode; a shake then shows a one-button dialog that zips the log
 * directory and posts it to the server. updateLogMode reads InitActModel and sets both the FLogger
 * level and the shake listener. upload() checks a 60-second throttle, an in-progress flag and log
 * mode, zips on an FTask background thread, then starts the POST on the UI thread. notifySuccess
 * and notifyError clear the uploading flag and pass the result on the UI thread to the current
 * Callback, which InfoDialog installs while it is shown.
 */
package com.raltedex.live.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.module_common.constant.ApkConstant;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.context.FContext;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.utils.TransmitParam;
import com.sd.lib.log.FLogger;
import com.sd.lib.task.FTask;
import com.sd.lib.utils.FFileUtil;
import com.sd.lib.utils.FIOUtil;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.extend.FShakeListener;
import com.sd.libcore.utils.FActivityStack;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;
import java.util.UUID;
import java.util.logging.Level;

public class AppLogUploader
{
    /**
     * Created lazily in getInstance with double-checked locking on the class.
     */
    private static AppLogUploader sInstance;

    private static final String TAG = AppLogUploader.class.getSimpleName();

    /**
     * Volatile because it is set under the lock but read without it, from the shake and UI paths.
     */
    private volatile boolean mIsLogMode = false;
    /**
     * True from the start of upload() until notifySuccess or notifyError; while set, upload()
     * returns at once.
     */
    private volatile boolean mIsUploading = false;

    /**
     * Receives progress and results; InfoDialog sets itself here, and getCallback puts in a no-op
     * when it is null.
     */
    private Callback mCallback;

    /**
     * At most one dialog is kept; its onStop clears this so the next shake builds a new one.
     */
    private InfoDialog mInfoDialog;
    private FShakeListener mShakeListener;

    /**
     * Set only after a successful upload; it starts at 0, so the first call always passes the
     * throttle.
     */
    private long mLastUploadTime;

    private AppLogUploader()
    {

    }

    public static AppLogUploader getInstance()
    {
        if (sInstance == null)
        {
            synchronized (AppLogUploader.class)
            {
                if (sInstance == null)
                {
                    sInstance = new AppLogUploader();
                }
            }
        }
        return sInstance;
    }

    private void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public synchronized void updateLogMode()
    {
        // Log mode is on only when a stored model exists and its user_open_log equals 1; a missing
        // model turns logging off and stops the shake listener.
        InitActModel model = InitActModelDao.query();
        mIsLogMode = model != null && model.getUser_open_log() == 1;

        Log.i(TAG, "updateLogMode:" + mIsLogMode);

        updateLogLevel(mIsLogMode);
        updateShakeListener(mIsLogMode);

        // In debug builds the level is forced to ALL after the update, but the shake listener
        // still follows log mode alone.
        if (ApkConstant.DEBUG)
        {
            updateLogLevel(true);
        }
    }

    private void updateLogLevel(boolean isLogMode)
    {
        if (isLogMode)
        {
            FLogger.setGlobalLevel(Level.ALL);
        } else
        {
            FLogger.setGlobalLevel(Level.OFF);
        }
    }

    private void updateShakeListener(boolean isLogMode)
    {
        if (isLogMode)
        {
            registerShakeListener();
        } else
        {
            unregisterShakeListener();
        }
    }

    public boolean isLogMode()
    {
        return mIsLogMode;
    }

    /**
     * Writes and logs only on a real change; synchronized so it cannot interleave with the check
     * in the synchronized upload().
     */
    private synchronized void setUploading(boolean uploading)
    {
        if (mIsUploading != uploading)
        {
            mIsUploading = uploading;
            Log.i(TAG, "setUploading:" + uploading);
        }
    }

    public boolean isUploading()
    {
        return mIsUploading;
    }

    /**
     * Three early exits in order: the throttle (with a toast), an upload already running, and log
     * mode off. Example: last success at 100000 ms and a call at 130000 ms gives 30000 < 60000, so
     * the toast shows and nothing uploads.
     */
    public synchronized void upload()
    {
        if (System.currentTimeMillis() - mLastUploadTime < 60 * 1000)
        {
            InteractionToast.show("操作太频繁，请稍后再试");
            return;
        }
        if (isUploading())
        {
            // 正在上传
            return;
        }
        if (!isLogMode())
        {
            // 不是日志模式
            return;
        }

        Log.i(TAG, "upload");
        // Set before the task is submitted, so a second call during zipping stops at the
        // isUploading check.
        setUploading(true);

        new FTask()
        {
            @Override
            protected void onRun() throws Exception
            {
                // Zipping runs on the FTask background thread; when it returns null, zipLogFile
                // has already called notifyError, which clears the uploading flag.
                final File fileZip = zipLogFile();
                Log.i(TAG, "upload zipLogFile result:" + (fileZip != null));

                if (fileZip != null)
                {
                    // The request is started from the UI thread once the zip exists.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            uploadInternal(fileZip);
                        }
                    });
                }
            }
        }.submit();
    }

    private void uploadInternal(final File fileZip)
    {
        // Covers a zip that is gone by the time the request would start; reporting it also clears
        // the uploading flag.
        if (fileZip == null || !fileZip.exists())
        {
            Log.e(TAG, "uploadInternal error zip file is not exists");
            notifyError("日志压缩包不存在");
            return;
        }

        Log.i(TAG, "uploadInternal");

        PostRequest request = new PostRequest();
        // The server action is chosen by the ctl and act params, and the zip is sent as the
        // multipart part file_info.
        request.getParams().put("ctl", "user").put("act", "save_user_log");
        request.addPart("file_info", fileZip);
        request.execute(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                Log.i(TAG, "uploadInternal onStart");
            }

            @Override
            public void onProgressUpload(TransmitParam param)
            {
                super.onProgressUpload(param);
                // Goes through getCallback, so progress is dropped into the no-op callback when no
                // dialog is listening.
                AppLogUploader.this.getCallback().onProgress(param.getProgress());
            }

            @Override
            public void onSuccess()
            {
                // A transport-level success is not enough: the response status from
                // getActModel().isOk() decides it, and a failure message carries the status and
                // error text.
                if (getActModel().isOk())
                {
                    Log.i(TAG, "uploadInternal onSuccess");
                    notifySuccess();
                } else
                {
                    Log.e(TAG, "uploadInternal onSuccess but return failed status:" + getActModel().getStatus());
                    notifyError("上传失败 " + getActModel().getStatus() + " " + getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                Log.i(TAG, "uploadInternal onError:" + e);
                notifyError("上传失败：" + e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The zip is deleted however the request ends; the source log files are deleted
                // only on success, in notifySuccess.
                FFileUtil.delete(fileZip);
            }
        });
    }

    /**
     * Reports each failure through notifyError and returns null. The zip name joins the current
     * milliseconds with an MD5 of a random UUID, and the file goes in the log directory's parent,
     * not inside the directory being zipped.
     */
    public File zipLogFile()
    {
        final File dir = getLogFileDir(FContext.get());
        if (dir == null)
        {
            notifyError("未找到日志文件");
            return null;
        }

        final File[] files = dir.listFiles();
        if (files == null || files.length <= 0)
        {
            notifyError("未找到日志文件");
            return null;
        }

        final String zipName = "Android_log_" + System.currentTimeMillis() + "_" + FMD5Util.MD5(UUID.randomUUID().toString()) + ".zip";
        final File zipFile = new File(dir.getParentFile(), zipName); // 日志压缩包文件

        if (zipFile.exists())
        {
            FFileUtil.delete(zipFile);
        }

        FLogger.clearLogger();

        if (FIOUtil.zip(dir, zipFile))
        {
            return zipFile;
        } else
        {
            notifyError("日志文件压缩失败");
            return null;
        }
    }

    /**
     * Prefers the external-files "flog" directory and falls back to filesDir/flog; returns null
     * when neither exists. getExternalFilesDir itself may return null when external storage is
     * unavailable.
     */
    private File getLogFileDir(Context context)
    {
        final String dirName = "flog";
        File dir = context.getExternalFilesDir(dirName);
        if (dir != null && dir.exists())
            return dir;

        dir = new File(context.getFilesDir(), dirName);
        if (dir.exists())
            return dir;

        return null;
    }

    private void notifySuccess()
    {
        Log.i(TAG, "notifySuccess");

        // The throttle window starts only after a success, so a failed upload can be retried at
        // once.
        mLastUploadTime = System.currentTimeMillis();

        // Clears the uploaded logs so the next upload carries only newer entries.
        FLogger.deleteLogFile(FContext.get());
        setUploading(false);

        // Callbacks are posted to the UI thread because notify methods are also reached from the
        // FTask background thread through zipLogFile.
        FTask.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                getCallback().onSuccess();
            }
        });
    }

    private void notifyError(final String msg)
    {
        Log.i(TAG, "notifyError:" + msg);
        setUploading(false);

        FTask.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                getCallback().onError(msg);
            }
        });
    }

    /**
     * Installs a do-nothing callback when none is set, so the notify and progress paths need no
     * null check.
     */
    private Callback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = new Callback()
            {
                @Override
                public void onProgress(int progress)
                {

                }

                @Override
                public void onSuccess()
                {

                }

                @Override
                public void onError(String msg)
                {

                }
            };
        }
        return mCallback;
    }

    /**
     * Creates and starts a listener only when none exists, so repeated updateLogMode calls in log
     * mode don't stack listeners.
     */
    private void registerShakeListener()
    {
        if (mShakeListener == null)
        {
            mShakeListener = new FShakeListener(FContext.get());
            mShakeListener.setCallback(new FShakeListener.Callback()
            {
                @Override
                public void onShake()
                {
                    Log.i(TAG, "onShake");

                    showInfoDialog();
                }
            });
            mShakeListener.start();
        }
    }

    private void unregisterShakeListener()
    {
        if (mShakeListener != null)
        {
            mShakeListener.stop();
            mShakeListener = null;
        }
    }

    /**
     * Uses the most recent activity from FActivityStack and does nothing if there is none. An
     * existing dialog is reused, still tied to the activity it was built with.
     */
    private void showInfoDialog()
    {
        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null)
            return;

        if (mInfoDialog == null)
        {
            mInfoDialog = new InfoDialog(activity);
        }
        mInfoDialog.show();
    }

    /**
     * A single full-width button whose text shows upload state; as the active Callback it shows
     * the percentage and dismisses on success or error.
     */
    private final class InfoDialog extends FDialoger implements Callback
    {
        private final Button mBtnUpload;

        public InfoDialog(Activity activity)
        {
            super(activity);

            mBtnUpload = new Button(activity);
            mBtnUpload.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final FrameLayout fl = new FrameLayout(activity);
            fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fl.addView(mBtnUpload);

            setContentView(fl);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            bindState();

            mBtnUpload.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // upload() may return early; bindState then shows the uploading text only if
                    // the flag was actually set, so a throttled or non-log-mode tap keeps the
                    // plain label.
                    upload();
                    bindState();
                }
            });

            AppLogUploader.this.setCallback(InfoDialog.this);
        }

        private void bindState()
        {
            if (isUploading())
            {
                mBtnUpload.setText("日志上传中");
            } else
            {
                mBtnUpload.setText("上传日志");
            }
        }

        @Override
        public void onProgress(int progress)
        {
            mBtnUpload.setText("日志上传中" + progress + "%");
        }

        @Override
        public void onSuccess()
        {
            // The click listener is removed before dismissing, so no further taps reach upload().
            mBtnUpload.setOnClickListener(null);
            InteractionToast.show("上传成功");
            dismiss();
        }

        @Override
        public void onError(String msg)
        {
            mBtnUpload.setOnClickListener(null);
            InteractionToast.show(msg);
            dismiss();
        }

        @Override
        protected void onStart()
        {
            super.onStart();
            Log.i(TAG, "InfoDialog onStart");
        }

        @Override
        protected void onStop()
        {
            super.onStop();
            // Lets the next shake build a fresh dialog over the current top activity. The callback
            // is cleared only if it is still this dialog, so one installed later is left alone.
            mInfoDialog = null;

            if (mCallback == InfoDialog.this)
            {
                AppLogUploader.this.setCallback(null);
            }

            Log.i(TAG, "InfoDialog onStop");
        }
    }

    public interface Callback
    {
        void onProgress(int progress);

        void onSuccess();

        void onError(String msg);
    }
}
