/*
 * Uploads each image as a multipart POST through UploadApi.uploadImage. An ok response becomes an
 * UploadImageResult holding the relative path and the full server path. That result is passed to
 * onFileUploaded so the base class continues with the next queued path. A non-ok response or a
 * request error ends the batch through fail.
 */
package com.raltedex.live.module.uploadimg.uploader;

import android.content.Context;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.uploadimg.api.UploadApi;
import com.raltedex.live.module.uploadimg.model.App_uploadImageResponse;

import java.io.File;

/**
 * http上传器
 */
public class HttpImageUploader extends ImageUploader
{
    public HttpImageUploader(Context context)
    {
        super(context);
    }

    @Override
    protected void upload(String localPath)
    {
        UploadApi.uploadImage(new File(localPath), new EncryptedResponseCallback<App_uploadImageResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    final UploadImageResult result = new UploadImageResult(getActModel().getPath(), getActModel().getServer_full_path());
                    onFileUploaded(result);
                } else
                {
                    fail("上传失败");
                }
            }

            @Override
            public void onError(Exception e)
            {
                // The base handling runs first, then the batch is failed with the exception's text
                // appended.
                super.onError(e);
                fail("上传失败:" + e);
            }
        });
    }
}
