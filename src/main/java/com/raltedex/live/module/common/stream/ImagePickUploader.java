package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.libcore.utils.e;

/**
 * Picks a picture, crops it and uploads it.
 */
public interface ImagePickUploader extends com.sd.lib.stream.FStream
{
    ImagePickUploader DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImagePickUploader.class);

    void upload(Activity activity, e<UploadImageResult> uploadCallBack);

    void uploadFromAlbum(Activity activity, e<UploadImageResult> uploadCallBack);

    void uploadFromCamera(Activity activity, e<UploadImageResult> uploadCallBack);
}
