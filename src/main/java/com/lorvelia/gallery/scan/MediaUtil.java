/*
 * Static helpers for the gallery: they take the parent folder name from a path, check that a file
 * exists, read video durations and format them as clock text, read EXIF rotation, and work out
 * display sizes and scale factors for images. Image sizing runs getBitmapSize through
 * getBitmapBound for the header dimensions, then through shouldRotate and getPath for the EXIF
 * orientation, and finally fits the result to the display. Selection checks go through the filters
 * held by the MediaDataHelper singleton, and checkVideo reports to an OnGalleryLoadingListener
 * after a background check. Three static fields are shared by all calls: the time formatter, a
 * lazily created metadata retriever and the scale threshold that setScaleValve overwrites.
 */
package com.lorvelia.gallery.scan;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.OnGalleryLoadingListener;
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MimeType;
import com.lorvelia.gallery.filter.Filter;
import com.lorvelia.supreme.sdk.log.SdkLog;
import com.lorvelia.supreme.sdk.video.record.util.VideoCheckUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MediaUtil {
    /**
     * Only URIs with this scheme are looked up in the media store by getPath; any other scheme
     * falls back to the URI's path part.
     */
    private static final String SCHEME_CONTENT = "content";
    /**
     * Shared by every getTimeFromDuration call, which sets it to UTC before each format so the
     * duration is not shifted by the device time zone.
     */
    private static SimpleDateFormat sFormat = new SimpleDateFormat("mm:ss");
    /**
     * Created on the first getVideoDuration call and reused by later calls.
     */
    private static MediaMetadataRetriever sMediaMetadataRetriever;
    /**
     * Threshold for calcScale, in pixels; it starts at 500 until setScaleValve replaces it with
     * half the screen width.
     */
    private static float scaleValve = 500;
    /**
     * Fallback width and height that getBitmapSize returns when the image height comes out as 0.
     */
    private static final int MAX_WIDTH = 1600;

    /**
     * Returns the name of the folder that holds the file: "/sdcard/DCIM/Camera/a.jpg" first drops
     * "a.jpg" and then gives "Camera". A path without a separator comes back unchanged, "a/b.jpg"
     * gives "a", and null or empty gives "".
     */
    public static String getAlbumFromPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf(File.separator);
            if (index < 0) {
                return path;
            }
            path = path.substring(0, index);
            index = path.lastIndexOf(File.separator);
            if (index < 0) {
                return path;
            }
            return path.substring(index + 1);
        }
        return "";
    }

    public static boolean isFileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        }
        return false;
    }

    /**
     * Returns the duration in milliseconds from the video's metadata, or 0 when the path is empty
     * or the duration key is absent; exceptions from setDataSource or parseInt are not caught here
     * and reach the caller.
     */
    public static long getVideoDuration(String path) {
        if (sMediaMetadataRetriever == null) {
            sMediaMetadataRetriever = new MediaMetadataRetriever();
        }
        long time = 0;
        if (!TextUtils.isEmpty(path)) {
            sMediaMetadataRetriever.setDataSource(path);
            String durationStr = sMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = durationStr == null ? 0 : Integer.parseInt(durationStr);
            time = duration;
        }

        return time;
    }

    /**
     * Formats through a shared "mm:ss" date pattern in UTC, e.g. 65,000 ms gives "01:05"; from an
     * hour up the hours go in front, e.g. 3,700,000 ms gives "1:01:40". Zero or negative input
     * gives "", and a formatting exception gives "00:00".
     */
    public static String getTimeFromDuration(long milli) {
        if (milli > 0) {
            try {
                sFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hms = sFormat.format(Long.valueOf(milli));
                return milli >= 3600000 ? milli / 3600000 + ":" + hms : hms;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "00:00";
        } else {
            return "";
        }
    }

    /**
     * True on Android 10 (API 29) and later, where the callers in this document read media through
     * content URIs instead of file paths.
     */
    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 获取图片的角度
     */
    public static int getPictureRotateAngle(Context context, Uri uri, String path) {
        int mImageOrientation = 0;
        try {
            ExifInterface exif;
            // On Q and later EXIF is read through a file descriptor opened from the URI, which
            // try-with-resources closes once the ExifInterface is built; earlier versions read
            // straight from the path.
            if (isQ()) {
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    exif = new ExifInterface(fd);
                }
            } else {
                exif = new ExifInterface(path);
            }
            int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; normal, missing and mirrored
            // orientations leave the result at 0.
            switch (rotate) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    mImageOrientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    mImageOrientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    mImageOrientation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable URI or path, is logged and yields 0 degrees.
            SdkLog.error(MediaUtil.class.getSimpleName(), "getPictureRotateAngle() kai>>  with: = uri = [" + uri + "], path = [" + path + "], Exception:" + e.getMessage());
            return 0;
        }
        return mImageOrientation;
    }

    /**
     * Returns the factor that shrinks the shorter side down to scaleValve, or 0 when that side is
     * already within it: 1000x2000 with the default 500 gives 500/1000 = 0.5, while 400x900 gives
     * 0.
     */
    public static float calcScale(int w, int h) {
        int min = w >= h ? h : w;
        float a = 0.0f;
        if (min > scaleValve) {
            a = scaleValve / min;
        }
        return a;

    }

    /**
     * Sets the calcScale threshold to half the screen width, e.g. 540 for a 1080-pixel-wide
     * display; a null context keeps the current value.
     */
    public static void setScaleValve(Context context) {
        if(context!=null){
            scaleValve = context.getResources().getDisplayMetrics().widthPixels * 0.5f;
        }
    }

    /**
     * Uses the toast hook of the gallery config listener when one is set; otherwise it shows a
     * short system toast, or nothing when context is null.
     */
    public static void showToast(Context context, String content) {
        if (MediaDataHelper.getInstance().getOnGalleryConfigListenerImp() != null) {
            MediaDataHelper.getInstance().getOnGalleryConfigListenerImp().GalleryShowToast(content);
        } else {
            if (context != null) {
                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getBitmapFromVideo(Context context, Uri fileUri) {
        ContentResolver cr = context.getContentResolver();


    }

    /**
     * Only the first item decides the path: with mediaType 2 it runs VideoCheckUtil.checkCrop on
     * that item's file path in the background and reports success, or failure with a toast; any
     * other type succeeds at once. A null or empty list triggers no callback at all.
     */
    public static void checkVideo(Context context, List<MediaData> datas, OnGalleryLoadingListener listener) {
        if (datas != null && datas.size() > 0) {
            if (datas.get(0).mediaType == 2) {
                // AsyncTask runs onPreExecute and onPostExecute on the main thread, so the
                // listener callbacks and the toast happen there, while checkCrop runs off it.
                AsyncTask task = new AsyncTask<Void, Void, Boolean>() {
                    String path = datas.get(0).filePath;

                    @Override
                    protected void onPreExecute() {
                        listener.onLoadingStart();
                        super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        boolean result = VideoCheckUtil.checkCrop(context, path);
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        if (aBoolean) {
                            listener.onLoadingSucceed();
                        } else {
                            MediaUtil.showToast(context, "当前视频暂不支持编辑哦");
                            listener.onLoadingFail();
                        }
                    }
                };
                task.execute();
            } else {
                listener.onLoadingSucceed();
            }
        }
    }

    /**
     * Matches by MIME prefix, e.g. "image/jpeg" gives true; null gives false.
     */
    public static boolean isImage(String type) {
        if (type == null) {
            return false;
        }
        return type.startsWith("image");
    }

    /**
     * The same prefix test for video MIME types such as "video/mp4".
     */
    public static boolean isVideo(String type) {
        if (type == null) {
            return false;
        }
        return type.startsWith("video");
    }

    /**
     * Asks each configured filter in order and returns the first non-null cause; null means every
     * filter passed or no filters are set.
     */
    public static IncapableCause isAcceptable(Context context, MediaData data) {
        if (MediaDataHelper.getInstance().getFilters() != null) {
            for (Filter filter : MediaDataHelper.getInstance().getFilters()) {
                IncapableCause cause = filter.filter(context, data);
                if (cause != null)
                    return cause;
            }
        }
        return null;
    }

    private static boolean isSelectableType(Context context, MediaData data) {
        if (context == null) {
            return false;
        }
        if (MediaDataHelper.getInstance().mimeTypeSet != null) {
            for (MimeType type : MediaDataHelper.getInstance().mimeTypeSet) {
                if (type.checkType(data)) {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Returns the image size scaled to fit the activity's display. Width and height are swapped
     * first when EXIF marks the image as turned 90 or 270 degrees, so a 4000x3000 photo stored
     * sideways is treated as 3000x4000.
     */
    public static Point getBitmapSize(Uri uri, Activity activity) {
        final ContentResolver resolver = activity.getContentResolver();
        Point imageSize = getBitmapBound(resolver, uri);
        int w = imageSize.x;
        int h = imageSize.y;

        if (shouldRotate(resolver, uri)) {
            w = imageSize.y;
            h = imageSize.x;
        }

        // A height of 0, e.g. from the (0, 0) that getBitmapBound returns on failure, gets a fixed
        // square so the division below never divides by zero.
        if (h == 0) return new Point(MAX_WIDTH, MAX_WIDTH);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Both axes take the smaller scale, so the image fits the display and keeps its aspect
        // ratio. A 1000x2000 image on a 1080x2340 screen gives 1080x2160.
        float widthScale = metrics.widthPixels / (float) w;
        float heightScale = metrics.heightPixels / (float) h;
        if (widthScale > heightScale) {
            return new Point((int) (w * heightScale), (int) (h * heightScale));
        }
        return new Point((int) (w * widthScale), (int) (h * widthScale));
    }

    /**
     * Reads only the header through inJustDecodeBounds, so no pixel memory is allocated; any
     * exception while opening or decoding gives (0, 0), and the stream is closed in finally on
     * every path.
     */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        InputStream stream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
            final int width = options.outWidth;
            final int height = options.outHeight;
            return new Point(width, height);
        } catch (Exception e) {
            return new Point(0, 0);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only for EXIF orientations 90 and 270; a URI without a local path, an unreadable file
     * or a missing tag (read as -1) gives false.
     */
    private static boolean shouldRotate(ContentResolver resolver, Uri uri) {
        ExifInterface exif;
        try {
            String path = getPath(resolver, uri);
            if (path == null) {
                return false;
            }
            exif = new ExifInterface(path);
        } catch (IOException e) {
            Log.e("MediaUtil", "shouldRotate() kai>>  with: resolver = [" + resolver + "], uri = [" + uri + "]");
            return false;
        }
        final int orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        return (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270);

    }

    public static String getPath(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, projection, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }

    /**
     * True for the angles that swap width and height, matching the 90 and 270 values from
     * getPictureRotateAngle.
     */
    public static boolean changeWidthHeight(int rotate) {
        if (rotate == 90 || rotate == 270)
            return true;
        return false;
    }

}
