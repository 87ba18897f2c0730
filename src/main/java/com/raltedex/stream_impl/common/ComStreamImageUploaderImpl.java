/*
 * Uploads an image by showing LiveUploadImageDialog for the given path and relays the dialog's
 * outcome to the callback. A null activity or callback, or an empty path, returns without showing
 * anything or calling back.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamImageUploader;
import com.raltedex.live.module.uploadimg.dialog.LiveUploadImageDialog;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

public class ComStreamImageUploaderImpl implements ComStreamImageUploader
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void comUploadImage(final Activity activity, final String path, final FCommonCallback<UploadImageResult> callback)
    {
        if (activity == null || callback == null)
        {
            return;
        }
        if (TextUtils.isEmpty(path))
        {
            return;
        }

        final LiveUploadImageDialog dialog = new LiveUploadImageDialog(activity, path);
        dialog.setCallback(new LiveUploadImageDialog.Callback()
        {
            @Override
            public void onUploadSuccess(UploadImageResult result)
            {
                // The dialog is closed before the result is delivered.
                dialog.dismiss();
                callback.onSuccess(result);
            }

            @Override
            public void onUploadError(String msg)
            {
                // The dialog stays open on error, and the callback receives code -1 with the
                // dialog's message.
                callback.onError(-1, msg);
            }
        });
        dialog.show();
    }
}
