/*
 * Chains three steps for an image upload: pick an image, crop it, then upload the cropped file.
 * Each step goes through the DEFAULT implementation of ImagePicker, FileUploader and ImageUploader
 * in turn. The three public methods differ only in how the image is picked. An error at any step
 * goes straight to the caller's callback with its code and message and skips the later steps,
 * while success delivers the UploadImageResult from the upload step.
 */
package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.FileUploader;
import com.raltedex.live.module.common.stream.ImagePickUploader;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 直播通用模块的图片上传实现
 */
public class ImageUploadBridge implements ImagePickUploader
{
    /**
     * Picks through the menu-driven pickImage; the album and camera variants below call the
     * picker's direct methods instead.
     */
    @Override
    public void upload(final Activity activity, FCommonCallback<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickImage(activity, toUploadCallback(activity, uploadCallBack));
    }

    @Override
    public void uploadFromAlbum(final Activity activity, FCommonCallback<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickFromAlbum(activity, toUploadCallback(activity, uploadCallBack));
    }

    @Override
    public void uploadFromCamera(final Activity activity, FCommonCallback<UploadImageResult> uploadCallBack)
    {
        ImagePicker.DEFAULT.pickFromCamera(activity, toUploadCallback(activity, uploadCallBack));
    }

    /**
     * Adapts the caller's result callback into the String callback the picker needs, so a picked
     * path moves on to cropping.
     */
    private FCommonCallback<String> toUploadCallback(final Activity activity, final FCommonCallback<UploadImageResult> uploadCallBack)
    {
        return new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String path)
            {
                cropAndUpload(activity, path, uploadCallBack);
            }

            @Override
            public void onError(int code, String msg)
            {
                uploadCallBack.onError(code, msg);
            }
        };
    }

    private void cropAndUpload(final Activity activity, String path, final FCommonCallback<UploadImageResult> uploadCallBack)
    {
        // The upload starts only from the crop's onSuccess, so the uncropped original is never
        // uploaded.
        FileUploader.DEFAULT.crop(activity, path, new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String croppedPath)
            {
                uploadImage(activity, croppedPath, uploadCallBack);
            }

            @Override
            public void onError(int code, String msg)
            {
                uploadCallBack.onError(code, msg);
            }
        });
    }

    private void uploadImage(Activity activity, String uploadPath, final FCommonCallback<UploadImageResult> uploadCallBack)
    {
        ImageUploader.DEFAULT.upload(activity, uploadPath, new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                uploadCallBack.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg)
            {
                uploadCallBack.onError(code, msg);
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
