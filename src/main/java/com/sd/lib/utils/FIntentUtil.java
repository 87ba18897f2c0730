package com.sd.lib.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Intents for the camera and the gallery.
 */
public final class FIntentUtil
{
    private FIntentUtil()
    {
    }

    /** Takes a photo with the camera app into the file. */
    public static Intent getTakePhotoIntent(File output)
    {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    /** Picks an image from the gallery. */
    public static Intent getPickImageIntent()
    {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
