/*
 * Uploads an image file by showing an UploadImageDialog for it and relaying the dialog's result to
 * the caller. Success hands on the UploadImageResult, and failure hands on the message with code
 * -1.
 */
package com.raltedex.a.stream;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.raltedex.live.module.uploadimg.dialog.UploadImageDialog;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 图片上传实现
 */
public class UploadImageHelper implements ImageUploader
{
    @Override
    public void upload(Activity activity, String filePath, final FCommonCallback<UploadImageResult> callback)
    {
        // A null activity or callback, or the empty path checked below, returns at once with no
        // dialog and no callback.
        if (activity == null || callback == null)
        {
            return;
        }

        if (TextUtils.isEmpty(filePath))
        {
            return;
        }

        final UploadImageDialog dialog = new UploadImageDialog(activity, filePath);
        dialog.setCallback(new UploadImageDialog.UploadCallback()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                // The dialog is closed before the result is passed on; the error branch below does
                // not call closeDialog().
                dialog.closeDialog();
                callback.onSuccess(result);
            }

            @Override
            public void onError(String message)
            {
                // The dialog reports only a message, so the code is fixed at -1.
                callback.onError(-1, message);
            }
        });
        dialog.showDialog();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
