/*
 * Turns a list of at least three local images into a slideshow video with TXVideoEditer and
 * reports the outcome through GenerateCallback. createVideo validates the list, decodes each file
 * to a bitmap bounded by 720x1280, and hands the bitmaps to a new editor with a per-picture
 * duration. Only if the editor accepts them does startGenerate run, registering the completion
 * listener and writing to a freshly created output path. onStart fires before decoding; onError
 * fires when the editor rejects the pictures or generation ends with a nonzero code.
 */
package com.raltedex.live.module.smv.publish.business;

import android.app.Activity;
import android.graphics.Bitmap;

import com.raltedex.live.module.smv.publish.utils.PictureUtils;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

public class VideoGenerator
{
    /**
     * Lists shorter than this are ignored without any callback.
     */
    public static final int MIN_IMAGE_COUNT = 3;

    private static final int PICTURE_WIDTH = 720;
    private static final int PICTURE_HEIGHT = 1280;
    /**
     * Passed to setPictureList as the per-picture duration; its unit is defined by the editor, not
     * here.
     */
    private static final int PICTURE_DURATION = 20;

    private Activity activity;
    private TXVideoEditer editor;
    private String outputPath;
    /**
     * Optional; getCallback falls back to a no-op implementation.
     */
    private GenerateCallback callback;

    private GenerateCallback getCallback()
    {
        if (callback == null)
        {
            callback = new GenerateCallback()
            {
                @Override
                public void onStart()
                {
                }

                @Override
                public void onSuccess(String path)
                {

                }

                @Override
                public void onError()
                {

                }
            };
        }
        return callback;
    }

    public void setCallback(GenerateCallback callback)
    {
        this.callback = callback;
    }

    public VideoGenerator(Activity activity)
    {
        this.activity = activity;
    }

    public void createVideo(List<SmvVideoFileInfoModel> videoList)
    {

        // Null, empty and too-short lists return before onStart, so the caller gets no callback at
        // all; for example two images produce neither onStart nor onError.
        if (videoList == null || videoList.size() == 0)
        {
            return;
        }

        if (videoList.size() < MIN_IMAGE_COUNT)
        {
            return;
        }

        getCallback().onStart();
        ArrayList<Bitmap> pictureList = new ArrayList<>();

        SmvVideoFileInfoModel info;
        Bitmap bitmap;
        for (int i = 0; i < videoList.size(); i++)
        {
            info = videoList.get(i);
            // Files are decoded one by one on the calling thread, so a long list holds the caller
            // for the whole decode.
            bitmap = PictureUtils.loadBitmap(info.getFilePath(), PICTURE_WIDTH, PICTURE_HEIGHT);
            pictureList.add(bitmap);
        }

        // A new editor is created per call and kept in the field, where startGenerate and the
        // completion listener use it.
        editor = new TXVideoEditer(activity);
        editor.setPictureTransition(1);
        int result = editor.setPictureList(pictureList, PICTURE_DURATION);
        // -1 from setPictureList is treated as failure; any other value proceeds to generation.
        if (result == -1)
        {
            getCallback().onError();
        } else
        {
            startGenerate();
        }
    }

    private void startGenerate()
    {
        editor.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener()
        {
            @Override
            public void onGenerateProgress(float progress)
            {
                //视频生成进度
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result)
            {
                // The editor is released on both outcomes; retCode 0 counts as success, and
                // anything else reports onError.
                editor.release();
                if (result.retCode == 0)
                {
                    getCallback().onSuccess(outputPath);
                } else
                {
                    getCallback().onError();
                }

            }
        });
        //生成视频的方式
        outputPath = PictureUtils.createOutputPath();
        // outputPath is assigned just before generation, so onSuccess reports the path this run
        // wrote to.
        editor.generateVideo(3, outputPath);
    }

    /**
     * Callbacks for one generation: onStart once validation passes, then onError or onSuccess with
     * the output path.
     */
    public interface GenerateCallback
    {
        void onStart();

        void onSuccess(String path);

        void onError();
    }
}
