/*
 * Adapts TXVideoEditer to the VideoEditor interface. load checks the file with TXVideoInfoReader
 * and opens a new editor on it, and setWatermark copies a Rect2 into a TXRect. setCallback stores
 * the callback and starts generating the video into outputPath. Progress and the final result come
 * back through generateListener to the stored EditorCallback, or to a no-op callback if none is
 * set. Because generation starts in setCallback, setWatermark must be called before it.
 */
package com.raltedex.module_small_video.editor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.tencent.editor.VideoEditor;
import com.raltedex.live.module.log.EditSDKLogger;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

public class VideoEditorWrapper implements VideoEditor
{
    /**
     * Null before a successful load and after release. setWatermark, setCallback and release all
     * check for this before using it.
     */
    private TXVideoEditer editor;

    private String videoPath;
    private String outputPath;

    /**
     * Loads right away, so an empty videoPath makes the constructor throw
     * IllegalArgumentException. A false return from load leaves editor null; setWatermark then
     * does nothing and setCallback reports the failure to the callback.
     */
    public VideoEditorWrapper(String videoPath, String outputPath)
    {
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.load(this.videoPath);
    }

    @Override
    public boolean load(String videoPath)
    {
        if (TextUtils.isEmpty(videoPath))
        {
            throw new IllegalArgumentException("videoPath is empty");
        }

        final TXVideoEditConstants.TXVideoInfo info;
        try
        {
            // Reader exceptions and a null info both return false before release() runs, so a
            // failed load keeps any editor opened earlier.
            info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        } catch (Exception e)
        {
            e.printStackTrace();
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).severe("init video Exception " + e);
            return false;
        }

        if (info == null)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).severe("init video failed video info is null");
            return false;
        }

        // The previous editor is released first, so loading again never leaves two editors open.
        release();
        editor = new TXVideoEditer(com.sd.lib.context.FContext.get());
        // the editor is opened on the path given to this call
        editor.setVideoPath(videoPath);
        return true;
    }

    @Override
    public void setWatermark(Bitmap watermark, Rect2 rect)
    {
        if (editor == null)
        {
            return;
        }
        // The TXRect takes only width, x and y from the Rect2.
        final TXVideoEditConstants.TXRect txRect = new TXVideoEditConstants.TXRect();
        txRect.width = rect.width;
        txRect.x = rect.posX;
        txRect.y = rect.posY;
        editor.setWaterMark(watermark, txRect);
    }

    private EditorCallback callback;

    public EditorCallback getCallback()
    {
        if (callback == null)
        {
            callback = new EditorCallback()
            {
                @Override
                public void onProgress(float progress)
                {
                }

                @Override
                public void onError(int code, String msg)
                {
                }

                @Override
                public void onSuccess(String outputPath)
                {
                }
            };
        }
        return callback;
    }

    @Override
    public void setCallback(EditorCallback callback)
    {
        // The callback is stored before the null check, so the init failure reaches the caller's
        // own callback with code -1.
        this.callback = callback;
        if (editor == null)
        {
            getCallback().onError(-1, "init video failed");
            return;
        }
        editor.setVideoGenerateListener(generateListener);
        // Generation starts as soon as the callback is set, so setWatermark must come before this
        // call.
        editor.generateVideo(3, outputPath);
    }

    private TXVideoEditer.TXVideoGenerateListener generateListener = new TXVideoEditer.TXVideoGenerateListener()
    {
        @Override
        public void onGenerateProgress(float v)
        {
            getCallback().onProgress(v);
        }

        @Override
        public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result)
        {
            // The listener is detached before reporting, so completion is handled once per run. On
            // success the configured output path is passed on.
            editor.setVideoGenerateListener(null);
            // A retCode of 0 means success. Any other code is passed to onError together with the
            // SDK's descMsg.
            if (result.retCode != 0)
            {
                getCallback().onError(result.retCode, result.descMsg);
            } else
            {
                getCallback().onSuccess(outputPath);
            }
        }
    };

    @Override
    public void release()
    {
        if (editor == null)
        {
            return;
        }

        // Both listeners are detached before release, and editor is then set to null so later
        // setWatermark and setCallback calls see that no video is loaded.
        editor.setVideoGenerateListener(null);
        editor.setThumbnailListener(null);
        editor.release();
        editor = null;
    }
}
