/*
 * Runs a batch of local image uploads one at a time and leaves the transfer of a single file to
 * subclasses through upload. uploadList queues the paths and starts the first one. Each subclass
 * reports back with onFileUploaded, which stores the result and starts the next path, or with
 * fail. When the queue empties, the listener receives all results in path order; on the first
 * failure it receives the error and the remaining paths are not uploaded. Listener calls always
 * run on the main thread.
 */
package com.raltedex.live.module.uploadimg.uploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltedex.live.module.common.model.UploadImageResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片上传抽象类
 */
public abstract class ImageUploader
{
    /**
     * Application context, so the uploader does not hold on to the Activity it was given.
     */
    private final Context appContext;

    /**
     * Paths still to upload; the head is removed just before it is sent.
     */
    private final List<String> pendingPaths = new ArrayList<>();
    private final List<UploadImageResult> results = new ArrayList<>();

    /**
     * Set when a batch starts and cleared on the main thread right before the listener is called,
     * so a new batch can't start until the previous one has been reported.
     */
    private boolean uploading;
    private UploadListener listener;

    public ImageUploader(Context context)
    {
        appContext = context.getApplicationContext();
    }

    public final void setListener(UploadListener listener)
    {
        this.listener = listener;
    }

    protected final Context getContext()
    {
        return appContext;
    }

    protected abstract void upload(String localPath);

    /**
     * 上传图片
     */
    public final boolean uploadPaths(String... paths)
    {
        if (paths != null && paths.length > 0)
        {
            return uploadList(Arrays.asList(paths));
        }
        return false;
    }

    /**
     * 上传图片
     */
    public final boolean uploadList(List<String> paths)
    {
        if (paths != null && !paths.isEmpty())
        {
            if (uploading)
            {
                return false;
            } else
            {
                uploading = true;
            }

            // Example: uploadPaths("a","b") leaves pendingPaths as [b] while a uploads. a's result
            // makes onFileUploaded start b, and b's result, with the queue empty, delivers [ra,
            // rb].
            pendingPaths.clear();
            pendingPaths.addAll(paths);
            results.clear();
            try
            {
                // A bad first path is thrown to the caller after uploading is cleared, so the
                // uploader stays usable; bad later paths go through fail instead.
                verifyAndUpload(pendingPaths.remove(0));
            } catch (IllegalArgumentException e)
            {
                uploading = false;
                throw e;
            }

            return true;
        }

        return false;
    }

    private void verifyAndUpload(String localPath)
    {
        if (TextUtils.isEmpty(localPath))
        {
            throw new IllegalArgumentException("path is empty");
        }

        if (!new File(localPath).exists())
        {
            throw new IllegalArgumentException("file not exists:" + localPath);
        }

        upload(localPath);
    }

    protected final void onFileUploaded(UploadImageResult result)
    {
        results.add(result);
        if (pendingPaths.isEmpty())
        {
            // A copy is handed out so that a later batch clearing results can't change the list
            // the listener received.
            dispatchSuccess(new ArrayList<>(results));
        } else
        {
            final String path = pendingPaths.remove(0);
            try
            {
                verifyAndUpload(path);
            } catch (IllegalArgumentException e)
            {
                fail(e.getMessage());
            }
        }
    }

    protected final void fail(final String error)
    {
        dispatchError(error);
    }

    private void dispatchSuccess(final List<UploadImageResult> totalResult)
    {
        // When called off the main thread, for example from a network callback, the method
        // re-posts itself to the main looper and runs the branch below there.
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            uploading = false;
            // The listener is not null-checked, so setListener must be called before any upload
            // finishes.
            listener.onSuccess(totalResult);
        } else
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    dispatchSuccess(totalResult);
                }
            });
        }
    }

    private void dispatchError(final String error)
    {
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            uploading = false;
            listener.onError(error);
        } else
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    dispatchError(error);
                }
            });
        }
    }

    public interface UploadListener
    {
        void onSuccess(List<UploadImageResult> totalResult);

        void onError(String error);
    }
}
