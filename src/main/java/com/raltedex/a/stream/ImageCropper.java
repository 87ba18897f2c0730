/*
 * Crops an image file to a square PNG with UCrop and reports the cropped file's path. It starts
 * the crop activity with request code 69. It then registers an activity-result observer on the
 * same activity that waits for that code, unregisters itself and calls the callback.
 */
package com.raltedex.a.stream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.raltedex.live.R;
import com.raltedex.live.module.common.stream.FileUploader;
import com.sd.libcore.utils.FCommonCallback;

import java.io.File;

/**
 * 文件裁剪实现
 */
public class ImageCropper implements FileUploader
{
    @Override
    public void crop(final Activity activity, String path, final FCommonCallback<String> callback)
    {
        // A null activity or callback, or the empty path checked below, ends the call with no crop
        // and no callback.
        if (activity == null || callback == null)
        {
            return;
        }

        if (TextUtils.isEmpty(path))
        {
            return;
        }

        // The output goes to a new .png file in the app cache directory, which UCrop is given as
        // its destination.
        File tempFile = com.sd.lib.utils.FFileUtil.newFileUnderDir(com.sd.lib.context.FContext.get().getCacheDir(), ".png");
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setToolbarTitle("裁剪图片");
        options.setToolbarColor(androidx.core.content.ContextCompat.getColor(com.sd.lib.context.FContext.get(), R.color.color111111));
        options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(com.sd.lib.context.FContext.get(), R.color.color111111));
        options.setActiveWidgetColor(androidx.core.content.ContextCompat.getColor(com.sd.lib.context.FContext.get(), R.color.lib_title_bg_title_bar));
        options.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(com.sd.lib.context.FContext.get(), R.color.lib_title_bg_title_bar));

        // An aspect ratio of 1:1 forces a square crop.
        com.yalantis.ucrop.UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(tempFile))
                .withAspectRatio(1.0F, 1.0F)
                .withOptions(options)
                .start(activity, 69);

        new com.sd.lib.eventact.observer.ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity owner, int requestCode, int resultCode, Intent data)
            {
                if (requestCode == 69)
                {
                    // Unregisters on the first matching result, so a later result with code 69
                    // isn't handled again.
                    unregister();

                    // Only RESULT_OK and result code 96 reach the callback; any other code, such
                    // as a cancel, ends without calling it.
                    if (resultCode == Activity.RESULT_OK)
                    {
                        final Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
                        callback.onSuccess(resultUri.getPath());
                    } else if (resultCode == 96)
                    {
                        Throwable cropError = com.yalantis.ucrop.UCrop.getError(data);
                        // String.valueOf turns a null error into "null" instead of throwing, and
                        // the code passed on is always -1.
                        callback.onError(-1, String.valueOf(cropError));
                    }
                }
            }
        }.register(activity);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
