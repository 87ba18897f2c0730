package com.sd.lib.imggetter.a;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sd.lib.imggetter.ImageGetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image getters: fromAlbum(activity) picks from the album, fromCamera(activity) takes a photo. The image is
 * copied into the app's cache directory and its path reported.
 */
public class FImageGetter implements ImageGetter
{
    private static final int REQUEST_ALBUM = 7021;
    private static final int REQUEST_CAMERA = 7022;

    private final Activity mActivity;
    private final boolean mCamera;
    private ImageGetter.c mSuccess;
    private ImageGetter.b mError;
    private Uri mCameraUri;

    private FImageGetter(Activity activity, boolean camera)
    {
        if (activity == null)
            throw new IllegalArgumentException("activity is null");
        mActivity = activity;
        mCamera = camera;
    }

    /** Picks an image from the album. */
    public static com.sd.lib.imggetter.a.FImageGetter fromAlbum(Activity activity)
    {
        return new com.sd.lib.imggetter.a.FImageGetter(activity, false);
    }

    /** Takes a photo with the camera. */
    public static com.sd.lib.imggetter.a.FImageGetter fromCamera(Activity activity)
    {
        return new com.sd.lib.imggetter.a.FImageGetter(activity, true);
    }

    @Override
    public com.sd.lib.imggetter.a.FImageGetter a(ImageGetter.c callback)
    {
        mSuccess = callback;
        return this;
    }

    @Override
    public com.sd.lib.imggetter.a.FImageGetter a(ImageGetter.b callback)
    {
        mError = callback;
        return this;
    }

    @Override
    public void a()
    {
        final Intent intent;
        final int requestCode;
        if (mCamera)
        {
            try
            {
                mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (Exception e)
            {
                mCameraUri = null;
            }
            if (mCameraUri == null)
            {
                notifyError(Error.CreateFile, "cannot create the photo's file");
                return;
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            requestCode = REQUEST_CAMERA;
        } else
        {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            requestCode = REQUEST_ALBUM;
        }

        com.sd.lib.eventact.FActivityEventDispatcher.getInstance().register(mActivity, mResultObserver);
        try
        {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (Exception e)
        {
            com.sd.lib.eventact.FActivityEventDispatcher.getInstance().unregister(mResultObserver);
            deleteCameraUri();
            notifyError(Error.StartActivity, String.valueOf(e));
        }
    }

    private final com.sd.lib.eventact.FActivityEventDispatcher.ResultObserver mResultObserver = new com.sd.lib.eventact.FActivityEventDispatcher.ResultObserver()
    {
        @Override
        public void onResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            if (requestCode != (mCamera ? REQUEST_CAMERA : REQUEST_ALBUM))
                return;
            com.sd.lib.eventact.FActivityEventDispatcher.getInstance().unregister(this);

            if (resultCode != Activity.RESULT_OK)
            {
                deleteCameraUri();
                notifyError(Error.Cancel, "cancelled");
                return;
            }

            final Uri uri = mCamera ? mCameraUri : (data == null ? null : data.getData());
            final File file = copyToCache(uri);
            deleteCameraUri();
            if (file == null)
            {
                notifyError(Error.ReadResult, "cannot read the image " + uri);
                return;
            }
            if (mSuccess != null)
                mSuccess.a(file.getAbsolutePath());
        }
    };

    private File copyToCache(Uri uri)
    {
        if (uri == null)
            return null;
        final File dir = new File(mActivity.getCacheDir(), "image_getter");
        if (!dir.exists() && !dir.mkdirs())
            return null;
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file))
        {
            if (in == null)
                return null;
            final byte[] buffer = new byte[8192];
            int read;
            long total = 0;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
                total += read;
            }
            if (total == 0)
            {
                file.delete();
                return null;
            }
            return file;
        } catch (Exception e)
        {
            file.delete();
            return null;
        }
    }

    private void deleteCameraUri()
    {
        if (mCameraUri != null)
        {
            try
            {
                mActivity.getContentResolver().delete(mCameraUri, null, null);
            } catch (Exception ignored)
            {
            }
            mCameraUri = null;
        }
    }

    private void notifyError(Error error, String message)
    {
        if (mError != null)
            mError.a(error, message);
    }
}
