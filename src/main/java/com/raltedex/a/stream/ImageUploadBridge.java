package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.FileUploader;
import com.raltedex.live.module.common.stream.ImagePickUploader;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.sd.libcore.utils.e;

/**
 * 直播通用模块的图片上传实现
 */
public class ImageUploadBridge implements ImagePickUploader
{
    /**
     * All three entry points run the same chain: pick, then crop, then upload; they differ only in
     * how the image is picked.
     */
    @Override
    public void upload(final Activity activity, e<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickImage(activity, toUploadCallback(activity, uploadCallBack));
    }

    @Override
    public void uploadFromAlbum(final Activity activity, e<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickFromAlbum(activity, toUploadCallback(activity, uploadCallBack));
    }

    @Override
    public void uploadFromCamera(final Activity activity, e<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickFromCamera(activity, toUploadCallback(activity, uploadCallBack));
    }

    /**
     * Adapts the picker's path callback into the next step of the chain; error codes and messages
     * pass through unchanged.
     */
    private e<String> toUploadCallback(final Activity activity, final e<UploadImageResult> uploadCallBack)
    {
        return new e<String>()
        {
            @Override
            public void a(String path)
            {
                cropAndUpload(activity, path, uploadCallBack);
            }

            @Override
            public void a(int code, String msg)
            {
                uploadCallBack.a(code, msg);
            }
        };
    }

    /**
     * Only the cropped path is uploaded, never the original pick.
     */
    private void cropAndUpload(final Activity activity, String path, final e<UploadImageResult> uploadCallBack)
    {
        FileUploader.DEFAULT.crop(activity, path, new e<String>()
        {
            @Override
            public void a(String croppedPath)
            {
                uploadImage(activity, croppedPath, uploadCallBack);
            }

            @Override
            public void a(int code, String msg)
            {
                uploadCallBack.a(code, msg);
            }
        });
    }

    /**
     * If the uploader returns early on bad input, uploadCallBack is never called.
     */
    private void uploadImage(Activity activity, String uploadPath, final e<UploadImageResult> uploadCallBack)
    {
        ImageUploader.DEFAULT.upload(activity, uploadPath, new e<UploadImageResult>()
        {
            @Override
            public void a(UploadImageResult result)
            {
                uploadCallBack.a(result);
            }

            @Override
            public void a(int code, String msg)
            {
                uploadCallBack.a(code, msg);
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
