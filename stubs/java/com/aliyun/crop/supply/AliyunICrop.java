package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

/*
 * Stand-in for the video SDK's crop (trim) engine: see AliyunCropCreator.
 */
public interface AliyunICrop {
    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    /** @return 0 when the crop started, a negative error code when its parameters can't be used */
    int startCrop();

    void cancel();

    void dispose();

    /** @return the video's duration in microseconds, 0 when it can't be read */
    long getVideoDuration(String path);
}
