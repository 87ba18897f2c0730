package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.libcore.utils.FCommonCallback;

/**
 * Uploads a local image file.
 */
public interface ImageUploader extends com.sd.lib.stream.FStream
{
    ImageUploader DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImageUploader.class);

    void upload(Activity activity, String filePath, FCommonCallback<UploadImageResult> callback);
}
