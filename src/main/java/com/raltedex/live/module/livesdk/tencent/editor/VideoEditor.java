/*
 * Contract for loading a video, placing a watermark and reporting progress, success or errors
 * through a callback.
 */
package com.raltedex.live.module.livesdk.tencent.editor;

import android.graphics.Bitmap;

public interface VideoEditor
{
    boolean load(String path);

    void setWatermark(Bitmap bitmap, Rect2 rect2);

    void setCallback(EditorCallback callback);

    void release();

    public interface EditorCallback
    {
        void onSuccess(String path);

        void onProgress(float progress);

        void onError(int code, String msg);
    }

    /**
     * Holds a position and a width only, with no height.
     */
    class Rect2
    {
        public float posX;
        public float posY;
        public float width;

        @Override
        public String toString()
        {
            // Prints the three fields in one line.
            return "Rect = [x = " + posX + " , y = " + posY + " , width = " + width + "]";
        }
    }
}
