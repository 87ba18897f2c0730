/*
 * Saves local files or bitmaps into the shared media store through ContentResolver and reads
 * images back as Bitmaps. writeFile fills in the row values: display name, title, MIME type and
 * relative path. realWriteContentResolver then inserts the row into the Video or Images collection
 * by MIME prefix and copies the file's bytes into it. insertImage, insertVideo and insertBitmap
 * are shortcuts with fixed folders, and insertBitmap first writes a JPEG temp file. The writers
 * are marked for API 29, where RELATIVE_PATH exists.
 */
package com.lorvelia.imageviewer.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStore {

    private static final String TAG = "MediaStore";

    /**
     * VIDEO is the MIME type that insertVideo stores. Both fields are non-final, so reassigning
     * them changes later calls.
     */
    public static  String IMAGE = "image/jpeg";
    public static  String VIDEO = "video/mp4";

    /**
     * Inserts a row into the external Images collection (or the Video collection for a video MIME
     * type), then streams the file into it. If the
     * insert returns null, nothing is copied and null is returned.
     */
    private static Uri realWriteContentResolver(Context context, ContentValues contentValues,File outsideFile){
        ContentResolver resolver = context.getContentResolver();
        String mime = contentValues.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE);
        // A MIME type starting with "video/" goes to the Video collection; anything else,
        // including null, goes to Images. For example, "video/mp4" goes to Video and "image/png"
        // goes to Images.
        Uri collection = mime != null && mime.startsWith("video/")
                ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // insert may return null; in that case no output stream is opened, nothing is copied and
        // null is returned.
        Uri picCollectionUri = resolver.insert(collection, contentValues);

        OutputStream outputStream = null;
        BufferedInputStream bufferedInputStream  = null;
        try {
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(outsideFile));
                if (picCollectionUri != null) {
                    outputStream = resolver.openOutputStream(picCollectionUri);
                }
                if (outputStream != null) {
                    // From API 29, FileUtils.copy does the transfer; older versions copy in
                    // 4096-byte chunks and then flush.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileUtils.copy(bufferedInputStream, outputStream);
                    } else {
                        int len;
                        byte[] buf = new byte[4096];
                        while ((len = bufferedInputStream.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                    }
                }
            } catch (IOException e) {
                // remove the incomplete media entry
                context.getContentResolver().delete(picCollectionUri, null, null);
                // Returning null after the delete tells the caller that the save failed.
                picCollectionUri = null;
            } finally {
                // Both streams are closed whether or not the copy succeeded; a failure while
                // closing is only printed.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Anything else thrown is logged, and the method returns whatever picCollectionUri
            // holds at that point.
            Log.e(TAG, "Error saving file: " + e.getMessage());
        }
        return picCollectionUri;
    }


    /**
     * Opens the Uri read-only and decodes the whole image; any exception is printed and null is
     * returned.
     */
    public static Bitmap getBitmap(Context context, Uri imageUri){
        Bitmap image = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(imageUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return image;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri writeFile(Context context, String mimeType, String relativePath, File outsideFile){
        ContentValues contentValues = new ContentValues();
        // DISPLAY_NAME and TITLE both take the file name, extension included.
        contentValues.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME,outsideFile.getName());
        // A null mimeType is replaced by a guess from the file name's suffix.
        if (mimeType == null) {
            contentValues.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, getMimeType(outsideFile.getName()));
        } else {
            contentValues.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mimeType);
        }
        contentValues.put(android.provider.MediaStore.MediaColumns.TITLE, outsideFile.getName());
        // A path relative to the shared storage root, such as Environment.DIRECTORY_MOVIES for
        // videos.
        contentValues.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        return realWriteContentResolver(context,contentValues,outsideFile);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertImage(Context context, File outsideFile) {
        // The MIME type is passed as null, so it is guessed from the extension; the row goes under
        // DCIM/Camera.
        return writeFile(context,null, Environment.DIRECTORY_DCIM + "/Camera",outsideFile);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertBitmap(Context context, Bitmap image){

        // The temp file lives in app-specific storage and is named IMG_<current millis>.jpg.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String fileName = "IMG_" + System.currentTimeMillis();
        File tempFile = new File(dir+File.separator+fileName+".jpg");
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(tempFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        }catch (Exception e){
            e.printStackTrace();
            // If the JPEG cannot be written, the partial temp file is removed and null is returned
            // before any media row is created.
            tempFile.delete();
            return null;
        }finally {
            if (os != null){
                try {
                    os.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        // The ".jpg" suffix makes getMimeType choose image/jpeg; the temp file is deleted whether
        // or not the insert succeeded.
        Uri uri =  insertImage(context,tempFile);
        // The temp file has been copied into the shared store and is removed here.
        tempFile.delete();
        return uri;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertVideo(Context context, File outsideFile){
        // Videos go to the Movies folder with the MIME type fixed to VIDEO, whatever the file's
        // extension.
        return writeFile(context,VIDEO, Environment.DIRECTORY_MOVIES,outsideFile);
    }

    /**
     * The suffix check ignores case, and null or unknown names default to image/jpeg. For example,
     * "a.PNG" gives image/png and "a.webp" gives image/jpeg.
     */
    private static String getMimeType(String filePath) {
        String mime = "image/jpeg";
        if (filePath != null) {
            filePath = filePath.toLowerCase();
            if (filePath.endsWith("jpg") || filePath.endsWith("jpeg")){
                mime = "image/jpeg";
            }else if (filePath.endsWith("png")){
                mime = "image/png";
            }else if (filePath.endsWith("gif")){
                mime = "image/gif";
            }
        }

        return mime;
    }


}
