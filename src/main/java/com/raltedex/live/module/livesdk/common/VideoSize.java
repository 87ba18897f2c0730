/*
 * Plain width, height and frame rate holder.
 */
package com.raltedex.live.module.livesdk.common;

public class VideoSize
{
    public int width;
    public int height;
    /**
     * 每秒传输帧数
     */
    public int fps;

    /**
     * 返回视频宽高比
     *
     * @return
     */
    public float getAspectRatio()
    {
        final int width = this.width;
        final int height = this.height;
        // For example, 1280 by 720 gives about 1.78; a zero or negative side returns 0 instead of
        // dividing.
        if (width > 0 && height > 0)
        {
            return (float) width / height;
        } else
        {
            return 0;
        }
    }
}
