/*
 * Adds to IPushSDK a beauty style and level, a filter bitmap and its strength, a TXLivePusher
 * custom video process listener, and a watermark bitmap.
 */
package com.raltedex.live.module.livesdk.tencent.pushcontrol;

import android.graphics.Bitmap;

import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.tencent.rtmp.TXLivePusher;

public interface TencentBeautyPushSDK extends IPushSDK
{
    public void setBeautyFilterProgress(int progress);

    public void setBeautyType(int type, int progress);

    public void setBeautyFilter(Bitmap bmp);

    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener);

    public void setWatermark2(Bitmap bmp);
}
