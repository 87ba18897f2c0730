/*
 * Crops the image at a given path to a square PNG with UCrop and reports the cropped file's path
 * through the callback. comClipImage prepares an output file in the cache directory, configures
 * UCrop, and starts the crop screen with request code 69. It then registers an observer on the
 * same activity to catch the result. A null activity or callback, or an empty path, returns
 * without calling the callback.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.raltedex.live.R;
import com.raltedex.live.module.common.stream.ComStreamImageClipper;
import com.sd.lib.context.FContext;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FFileUtil;
import com.sd.libcore.utils.FCommonCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ComStreamImageClipperImpl implements ComStreamImageClipper
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void comClipImage(final Activity activity, final String path, final FCommonCallback<String> callback)
    {
        if (activity == null || callback == null)
        {
            return;
        }
        if (TextUtils.isEmpty(path))
        {
            return;
        }

        // UCrop writes the cropped image to this new ".png" file in the app cache directory.
        File destination = FFileUtil.newFileUnderDir(FContext.get().getCacheDir(), ".png");

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setToolbarTitle("裁剪图片");
        options.setToolbarColor(ContextCompat.getColor(FContext.get(), R.color.color111111));
        options.setStatusBarColor(ContextCompat.getColor(FContext.get(), R.color.color111111));
        options.setActiveWidgetColor(ContextCompat.getColor(FContext.get(), R.color.lib_title_bg_title_bar));
        options.setToolbarWidgetColor(ContextCompat.getColor(FContext.get(), R.color.lib_title_bg_title_bar));

        // The source and destination are file Uris. Request code 69 must match the check in the
        // observer below, and the ratio 1:1 forces a square crop.
        UCrop.of(
                Uri.fromFile(new File(path)),
                Uri.fromFile(destination))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(activity, 69);

        new ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
            {
                if (requestCode == 69)
                {
                    // Unregistered on the first matching result of any kind, so a cancelled crop
                    // also removes it. A cancel reaches neither onSuccess nor onError.
                    unregister();
                    if (resultCode == Activity.RESULT_OK)
                    {
                        Uri uri = UCrop.getOutput(data);
                        // The output Uri points at the destination file, so its path is the
                        // cropped image's file path.
                        callback.onSuccess(uri.getPath());
                    } else if (resultCode == UCrop.RESULT_ERROR)
                    {
                        Throwable cropError = UCrop.getError(data);
                        callback.onError(-1, String.valueOf(cropError));
                    }
                }
            }
        }.register(activity);
    }
}
