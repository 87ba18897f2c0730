package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.libcore.utils.e;

/**
 * Picks a picture, crops it and uploads it.
 */
public interface ImagePickUploader extends com.sd.lib.e.c
{
    ImagePickUploader DEFAULT = new com.sd.lib.e.c.b().a(ImagePickUploader.class);

    void upload(Activity activity, e<UploadImageResult> uploadCallBack);

    void uploadFromAlbum(Activity activity, e<UploadImageResult> uploadCallBack);

    void uploadFromCamera(Activity activity, e<UploadImageResult> uploadCallBack);
}
