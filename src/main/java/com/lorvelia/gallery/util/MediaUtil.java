/*
 * Static helpers for the gallery: reading media metadata (video length, EXIF rotation, image
 * bounds), turning content URIs into file paths, sizing images for the screen and thumbnails,
 * formatting durations, showing messages and running the selection filters. Several methods share
 * static state: one MediaMetadataRetriever reused by getVideoDuration, one SimpleDateFormat reused
 * by formatDuration, and a thumbnail threshold that updateThumbnailThreshold sets and
 * getScaleRatio reads. getRealPath is the common route from a URI to a path for getScaledSize,
 * shouldRotate2 and MediaFilter's file check.
 */
package com.lorvelia.gallery.util;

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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.ResultCallback;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MimeType;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.filter.MediaFilter;
import com.lorvelia.supreme.sdk.log.SdkLog;
import com.lorvelia.supreme.sdk.video.record.util.VideoFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MediaUtil{

    /**
     * Width and height returned by getScaledSize when the image height reads as 0.
     */
    private final static int MAX_DIMENSION = 1600;
    private static final String CONTENT_SCHEME = "content";
    /**
     * Shared across calls; formatDuration sets it to UTC each time so a millisecond count formats
     * as elapsed time rather than a local clock time.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Created on first use and kept for later calls; each getVideoDuration call replaces its data
     * source.
     */
    private static MediaMetadataRetriever retriever;

    /**
     * Returns the name of the directory that directly holds the file: "/a/b/c.jpg" is cut at the
     * last separator to "/a/b", then the part after the previous separator, "b", is returned;
     * "b/c.jpg" also gives "b". A path with no separator is returned whole, and a null or empty
     * path gives "".
     */
    public static String getParentFolderName(String filePath) {
        String folderName = "";
        if (!TextUtils.isEmpty(filePath)) {
            int firstIndex = filePath.lastIndexOf(File.separator);
            if (firstIndex < 0) {
                folderName = filePath;
            } else {
                String folderPath = filePath.substring(0, firstIndex);
                int secondIndex = folderPath.lastIndexOf(File.separator);
                if (secondIndex < 0) {
                    folderName = folderPath;
                } else {
                    folderName = folderPath.substring(secondIndex + 1);
                }
            }
        }
        return folderName;
    }

    /**
     * True only for a non-empty path naming something that exists, which includes a directory.
     */
    public static boolean fileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            return new File(filePath).exists();
        }
        return false;
    }

    /**
     * Duration in milliseconds read from the file's metadata. An empty path, or a file without a
     * duration, gives 0.
     */
    public static long getVideoDuration(String filePath) {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }
        long duration = 0;
        if (!TextUtils.isEmpty(filePath)) {
            // Exceptions from setDataSource or from parseInt are not caught here and reach the
            // caller.
            retriever.setDataSource(filePath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? 0 : Integer.parseInt(value);
        }
        return duration;
    }

    /**
     * Formats milliseconds as minutes and seconds in UTC, e.g. 65000 gives "01:05"; from an hour up
     * the hours go in front, e.g. 3700000 gives "1:01:40". Zero or negative gives "", and a
     * formatting exception gives "00:00".
     */
    public static String formatDuration(long duration) {
        if (duration > 0) {
            try {
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = timeFormat.format(duration);
                // The "mm:ss" pattern shows only minutes within the hour, so whole hours come from
                // the integer division and are put in front.
                return duration >= 3600000 ? duration / 3600000 + ":" + time : time;
            } catch (Exception e) {
                e.printStackTrace();
                return "00:00";
            }
        }
        return "";
    }

    /**
     * API level 29 is Android 10; callers read through content URIs and file descriptors from it
     * on, and through file paths before it.
     */
    public static boolean isAndroidQ() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Returns the clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation tag
     * asks for. From API 29 the EXIF data is read through a descriptor opened from uri, before
     * that from path; any failure is logged and gives 0, as do flipped or transposed orientations.
     */
    public static int getPictureRotation(Context context, Uri uri, String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface;
            if (isAndroidQ()) {
                // try-with-resources closes the descriptor once the ExifInterface constructor has
                // parsed the attributes from it.
                try (ParcelFileDescriptor pfb = context.getContentResolver()
                        .openFileDescriptor(uri, "r")) {
                    exifInterface = new ExifInterface(pfb.getFileDescriptor());
                }
            } else {
                exifInterface = new ExifInterface(path);
            }
            int orientation = exifInterface
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            SdkLog.error("MediaUtil","getPictureRotateAngle() sam>>  with: = uri = [" + uri + "], path = [" + path + "], Exception:"+e.getMessage());
        }
        return degree;
    }

    /**
     * Shorter side, in pixels, above which an image is scaled down; updateThumbnailThreshold
     * replaces the default with half the screen width.
     */
    private static float stdThumbnail = 500.0f;

    /**
     * Returns the factor that brings the shorter side down to the threshold, or 0 when it is
     * already within it; with the default 500, 2000x1000 gives 500/1000 = 0.5 and 400x900 gives 0.
     */
    public static float getScaleRatio(int width, int height) {
        int min = width < height ? width : height;
        if (min > stdThumbnail) {
            return stdThumbnail / min;
        }
        return 0.0f;
    }

    /**
     * A null context keeps the previous threshold; a 1080-pixel-wide screen sets it to 540.
     */
    public static void updateThumbnailThreshold(Context context) {
        if(context != null){
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            stdThumbnail = dm.widthPixels * 0.5f;
        }
    }

    /*-----text callback related functions----*/

    public static void showMessage(Context context,String text) {
        // A registered text callback receives the message instead of a Toast; with neither a
        // callback nor a context nothing is shown.
        if(GalleryConfig2.getInstance().getTextCallback() != null){
            GalleryConfig2.getInstance().getTextCallback().onMessage(text);
        }else {
            if(context != null){
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //视频需先异步检查是否支持编辑,其他类型直接回调成功
    public static void openVideoEditor(final Context context, List<MediaData> medias, ResultCallback callback) {
        // Only the first item decides: mediaType 2 runs VideoFileUtils.cropVideo off the main
        // thread, then reports onSuccess, or shows a message and reports onFailure; any other type
        // reports onSuccess at once. A null or empty list invokes no callback.
        if(medias != null && medias.size() > 0){
            if(medias.get(0).mediaType == 2) {
                final String path = medias.get(0).filePath;
                AsyncTask<Void, Void, Boolean> cropTask = new AsyncTask<Void, Void, Boolean>(){
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        return crop(voids);
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        onCropFinished(aBoolean);
                    }

                    @Override
                    protected void onPreExecute() {
                        // onPreExecute runs inside execute() before the background work starts, so
                        // callback.onCancel is delivered first and onSuccess or onFailure follows
                        // it.
                        callback.onCancel();
                        super.onPreExecute();
                    }

                    protected Boolean crop(Void... voids) {
                        // The boolean returned here is handed to onPostExecute on the main thread,
                        // which passes it to onCropFinished.
                        boolean cropRs = VideoFileUtils.cropVideo(context, path);
                        return cropRs;
                    }

                    protected void onCropFinished(Boolean cropResult) {
                        super.onPostExecute(cropResult);
                        if(cropResult){
                            callback.onSuccess();
                        }else{
                            showMessage(context, "当前视频暂不支持编辑哦");
                            callback.onFailure();
                        }
                    }

                };
                // AsyncTask.execute must be called from the main thread, where onPreExecute and
                // onPostExecute then run.
                cropTask.execute();
            }else {
                callback.onSuccess();
            }
        }

    }

    private void touchResolver(Context context, Uri uri) {
        context.getContentResolver();
    }

    /**
     * Prefix match on the MIME string, so "image/jpeg" and "image/png" both match; null gives
     * false, and isVideoMime works the same way for "video".
     */
    public static boolean isImageMime(String mime){
        if(mime == null)return false;
        return mime.startsWith("image");
    }

    public static boolean isVideoMime(String mime){
        if(mime == null)return false;
        return mime.startsWith("video");
    }

    /**
     * Runs each MediaFilter from GalleryConfig2.getSelectedItems in list order and returns the
     * first refusal message, or null when every filter passes or no list is set; no filter after a
     * refusal is run.
     */
    public static ToastMessage applyFilters(Context context, MediaData item) {
        if(GalleryConfig2.getInstance().getSelectedItems()!= null) {
            for (MediaFilter filter : GalleryConfig2.getInstance().getSelectedItems()) {
                ToastMessage tips = filter.check(context, item);
                if (tips != null) {
                    return tips;
                }
            }
        }
        return null;
    }

    private static boolean passesMimeFilter(Context context, MediaData item) {
        if(context == null) return false;
        if(GalleryConfig2.getInstance().mimeTypes != null){
            for (MimeType mimeType : GalleryConfig2.getInstance().mimeTypes) {
                if(mimeType.checkType(item))return true;
            }
        }
        return true;
    }

    /**
     * Returns the image's width and height fitted to the screen with the aspect ratio kept, after
     * swapping them for a 90 or 270 degree EXIF rotation. The smaller screen-to-image ratio wins:
     * a 4000x3000 image on a 1080x2340 screen gives 0.27 and 0.78, so 0.27 is used and the result
     * is 1080x810; smaller images are scaled up the same way.
     */
    public static Point getScaledSize(Uri uri, Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        Point point = getImageSize(resolver, uri);
        int width = point.x;
        int height = point.y;
        if (shouldRotate2(resolver, uri)) {
            width = point.y;
            height = point.x;
        }
        // An image whose height cannot be read gives 0 here, and returning the fixed size keeps
        // the height ratio below from dividing by zero.
        if (height == 0) {
            return  new Point(MAX_DIMENSION, MAX_DIMENSION);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        float widthScale = screenWidth / width;
        float heightScale = screenHeight / height;

        if(widthScale > heightScale){
            // Compound assignment converts the float product back to int, so the scaled sides are
            // truncated.
            width *= heightScale;
            height  *= heightScale;
        }else{
            width *= widthScale;
            height  *= widthScale;
        }
        return new Point(width, height);
    }

    /**
     * Reads only the bitmap header through inJustDecodeBounds, so no pixels are decoded; any
     * exception gives (0,0).
     */
    public static Point getImageSize(ContentResolver resolver, Uri uri){
        InputStream inputStream = null;
        try{
            BitmapFactory.Options decodeBounds = new BitmapFactory.Options();
            decodeBounds.inJustDecodeBounds = true;

            inputStream = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, decodeBounds);
            int width = decodeBounds.outWidth;
            int height = decodeBounds.outHeight;
            return new Point(width,height);
        }catch(Exception e){
        }finally{
            // The stream is closed on every path, including after the return inside the try block.
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Point(0,0);
    }

    /**
     * True when the EXIF orientation is 90 or 270 degrees, meaning the stored width and height
     * swap on display; a URI with no path, an unreadable file or a missing tag (read as -1) gives
     * false.
     */
    private static boolean shouldRotate2(ContentResolver resolver, Uri uri){
        String path = getRealPath(resolver, uri);
        if (path == null) {
            return false;
        }
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            Log.e("MediaUtil", "shouldRotate() sam>>  with: resolver = [" + resolver + "], uri = [" + uri + "]");
            return false;
        }

        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        return ori == ExifInterface.ORIENTATION_ROTATE_90 || ori == ExifInterface.ORIENTATION_ROTATE_270;
    }
    /**
     * For content URIs, looks up the MediaStore DATA column and returns null when the query gives
     * no cursor or no row; any other scheme, such as file, returns the URI's path part, and a null
     * URI gives null.
     */
    public static String getRealPath(ContentResolver resolver, Uri uri) {
        if (uri == null) return null;
        if (CONTENT_SCHEME.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, new String[]{ MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } finally {
                // The cursor is closed on every path, including the early null return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }

    /**
     * True for the rotations that swap width and height, matching the values getPictureRotation
     * returns.
     */
    public static boolean isRotated(int rotation) {
        return rotation == 90 || rotation == 270;
    }
}
