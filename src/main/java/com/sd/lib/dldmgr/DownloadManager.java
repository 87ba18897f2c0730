package com.sd.lib.dldmgr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sd.lib.http.utils.TransmitParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download manager (one instance, also reached as {@link FDownloadManager} and {@link FDefaultDownloadManager}).
 * A task downloads into "name.temp" and renames it when complete; the name is the MD5 of the url
 * plus the url's extension. Progress is reported when the percentage changes.
 */
public class DownloadManager implements IDownloadManager
{
    private static final String TAG = "FDownloadManager";
    private static final String TEMP_SUFFIX = ".temp";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final OkHttpClient mClient = new OkHttpClient();

    private final Map<String, Task> mTasks = new HashMap<>();
    private final CopyOnWriteArrayList<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FDownloadManagerApi.DownloadCallback> mDownloadCallbacks = new CopyOnWriteArrayList<>();

    DownloadManager()
    {
    }

    public static DownloadManager getDefault()
    {
        return FDefaultDownloadManager.getDefault();
    }

    private static final class Task
    {
        final DownloadInfo info;
        volatile Call call;
        volatile boolean canceled;

        Task(String url)
        {
            info = new DownloadInfo(url);
        }
    }

    //---------- files ----------

    File getDirectory()
    {
        return FDownloadConfig.get().getDirectory();
    }

    /** Where the url's download is kept. */
    File fileOf(String url)
    {
        String extension = "";
        final String path = android.net.Uri.parse(url).getLastPathSegment();
        if (path != null)
        {
            final int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1)
            {
                final String ext = path.substring(dot + 1);
                if (ext.length() <= 5 && ext.matches("[A-Za-z0-9]+"))
                    extension = "." + ext;
            }
        }
        return new File(getDirectory(), md5(url) + extension);
    }

    private static String md5(String value)
    {
        try
        {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder();
            for (byte item : digest)
                sb.append(String.format("%02x", item & 0xff));
            return sb.toString();
        } catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    //---------- IDownloadManager ----------

    @Override
    public synchronized DownloadInfo getDownloadInfo(String url)
    {
        final Task task = url == null ? null : mTasks.get(url);
        return task == null ? null : task.info;
    }

    @Override
    public File getDownloadFile(String url)
    {
        if (TextUtils.isEmpty(url))
            return null;
        final File file = fileOf(url);
        return file.isFile() ? file : null;
    }

    @Override
    public boolean addTask(final String url)
    {
        if (TextUtils.isEmpty(url))
            return false;

        final Task task;
        synchronized (this)
        {
            if (mTasks.containsKey(url))
                return false;
            final File done = getDownloadFile(url);
            if (done != null)
            {
                final DownloadInfo info = new DownloadInfo(url);
                info.setState(DownloadState.Success);
                post(() -> notifySuccess(info, done));
                return true;
            }
            task = new Task(url);
            mTasks.put(url, task);
        }

        log("addTask " + url);
        post(() -> notifyPrepare(task.info));
        mExecutor.execute(() -> download(task));
        return true;
    }

    @Override
    public boolean cancelTask(String url)
    {
        final Task task;
        synchronized (this)
        {
            task = url == null ? null : mTasks.get(url);
        }
        if (task == null)
            return false;
        log("cancelTask " + url);
        task.canceled = true;
        final Call call = task.call;
        if (call != null)
            call.cancel();
        return true;
    }

    @Override
    public void addCallback(Callback callback)
    {
        if (callback != null)
            mCallbacks.addIfAbsent(callback);
    }

    @Override
    public void removeCallback(Callback callback)
    {
        mCallbacks.remove(callback);
    }

    void addDownloadCallback(FDownloadManagerApi.DownloadCallback callback)
    {
        if (callback != null)
            mDownloadCallbacks.addIfAbsent(callback);
    }

    void removeDownloadCallback(FDownloadManagerApi.DownloadCallback callback)
    {
        mDownloadCallbacks.remove(callback);
    }

    /** Deletes the temporary files of downloads that are not running. */
    public int deleteTempFiles()
    {
        final File[] files = getDirectory().listFiles();
        if (files == null)
            return 0;
        int count = 0;
        synchronized (this)
        {
            for (File item : files)
            {
                if (!item.getName().endsWith(TEMP_SUFFIX))
                    continue;
                boolean running = false;
                for (String url : mTasks.keySet())
                {
                    if (item.getName().equals(fileOf(url).getName() + TEMP_SUFFIX))
                        running = true;
                }
                if (!running && item.delete())
                    count++;
            }
        }
        return count;
    }

    //---------- downloading ----------

    private void download(final Task task)
    {
        final String url = task.info.getUrl();
        final File file = fileOf(url);
        final File temp = new File(file.getPath() + TEMP_SUFFIX);
        boolean success = false;
        try
        {
            if (task.canceled)
                throw new IOException("Canceled");
            final File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs())
                throw new IOException("cannot create " + dir);

            final Call call = mClient.newCall(new Request.Builder().url(url).build());
            task.call = call;
            if (task.canceled)
                call.cancel();

            try (Response response = call.execute())
            {
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code());
                final ResponseBody body = response.body();
                if (body == null)
                    throw new IOException("empty body");

                task.info.setState(DownloadState.Downloading);
                final long total = body.contentLength();
                long current = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp))
                {
                    final byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1)
                    {
                        if (task.canceled)
                            throw new IOException("Canceled");
                        out.write(buffer, 0, read);
                        current += read;
                        final TransmitParam param = new TransmitParam(current, total);
                        task.info.setTransmitParam(param);
                        if (param.getProgress() != lastPercent)
                        {
                            lastPercent = param.getProgress();
                            post(() -> notifyProgress(task.info));
                        }
                    }
                }
            }

            if (file.exists() && !file.delete())
                throw new IOException("cannot replace " + file);
            if (!temp.renameTo(file))
                throw new IOException("cannot rename " + temp);
            success = true;
        } catch (Exception e)
        {
            log("download error " + url + " " + e);
            task.info.setError(String.valueOf(e.getMessage() != null ? e.getMessage() : e));
            temp.delete();
        }

        synchronized (this)
        {
            mTasks.remove(url);
        }
        task.info.setState(success ? DownloadState.Success : DownloadState.Error);
        if (success)
            post(() -> notifySuccess(task.info, file));
        else
            post(() -> notifyError(task.info));
    }

    private void post(Runnable runnable)
    {
        mMainHandler.post(runnable);
    }

    private void log(String msg)
    {
        if (FDownloadConfig.get().isDebug())
            Log.i(TAG, msg);
    }

    private void notifyPrepare(DownloadInfo info)
    {
        for (Callback item : mCallbacks)
            item.onPrepare(info);
        for (FDownloadManagerApi.DownloadCallback item : mDownloadCallbacks)
            item.onPrepare(info);
    }

    private void notifyProgress(DownloadInfo info)
    {
        for (Callback item : mCallbacks)
            item.onProgress(info);
        for (FDownloadManagerApi.DownloadCallback item : mDownloadCallbacks)
            item.onProgress(info);
    }

    private void notifySuccess(DownloadInfo info, File file)
    {
        for (Callback item : mCallbacks)
            item.onSuccess(info, file);
        for (FDownloadManagerApi.DownloadCallback item : mDownloadCallbacks)
            item.onSuccess(info, file);
    }

    private void notifyError(DownloadInfo info)
    {
        for (Callback item : mCallbacks)
            item.onError(info);
        for (FDownloadManagerApi.DownloadCallback item : mDownloadCallbacks)
            item.onError(info);
    }
}
