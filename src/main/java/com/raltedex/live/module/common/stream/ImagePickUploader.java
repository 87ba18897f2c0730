package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.libcore.utils.FCommonCallback;

/**
 * Picks a picture, crops it and uploads it.
 */
public interface ImagePickUploader extends com.sd.lib.stream.FStream
{
    ImagePickUploader DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImagePickUploader.class);

    void upload(Activity activity, FCommonCallback<UploadImageResult> uploadCallBack);

    void uploadFromAlbum(Activity activity, FCommonCallback<UploadImageResult> uploadCallBack);

    void uploadFromCamera(Activity activity, FCommonCallback<UploadImageResult> uploadCallBack);
}
