/*
 * Holds the query pieces shared by the loaders in this package: the MediaStore files URI, the
 * projections, the column layout of album rows, the selection strings with their argument
 * builders, and a newest-first sort order. Subclasses pass these into CursorLoader's constructor.
 * Each argument array must match the ? placeholders of the selection it goes with.
 */
package com.lorvelia.gallery.scan.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

public abstract class Loader extends CursorLoader {

    /**
     * The files collection holds both images and videos, so one query covers both media types.
     */
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_COUNT = "count";

    /**
     * 需要列
     */
    public static final String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION
    };

    /**
     * Used with the GROUP BY selections, where COUNT(*) yields each bucket's item count.
     */
    public static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            "COUNT(*) AS " + COLUMN_COUNT
    };
    /**
     * Same columns without the count, for queries that return one row per file.
     */
    public static final String[] PROJECTION_29 = {
            MediaStore.Files.FileColumns._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
    };
    /**
     * Row layout of the cursor AlbumLoader returns; each addRow array there lists its values in
     * this order.
     */
    public static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            COLUMN_URI,
            COLUMN_COUNT
    };

    public static String[] getSelectionArgsForSingleMediaType(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    public static String[] getSelectionAlbumArgsForSingleMediaType(int mediaType, String albumId) {
        return new String[]{String.valueOf(mediaType), albumId};
    }

    /**
     * Fills SELECTION_ALBUM: media types 1 and 3, then the bucket id.
     */
    public static String[] getSelectionAlbumArgs(String albumId) {
        return new String[]{String.valueOf(1),
                String.valueOf(3),
                albumId};
    }

    /**
     * Closes a parenthesis and appends GROUP BY. It relies on the provider wrapping the selection
     * in parentheses in its WHERE clause, giving WHERE (media_type=? AND _size>0) GROUP BY
     * (bucket_id).
     */
    public static final String SELECTION_FOR_SINGLE_MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0) GROUP BY (" + COLUMN_BUCKET_ID;

    /**
     * Android 10 variant without grouping; AlbumLoader groups the rows itself.
     */
    public static final String SELECTION_FOR_SINGLE_MEDIA_TYPE_29 = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
    /**
     * Fills the two media-type placeholders of SELECTION, SELECTION_29 and SELECTION_ALL.
     */
    public static final String[] SELECTION_ARGS = {
            String.valueOf(1),
            String.valueOf(3)};
    public static final String SELECTION = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
            + MediaStore.MediaColumns.SIZE + ">0) GROUP BY (" + COLUMN_BUCKET_ID;
    public static final String SELECTION_29 = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
            + MediaStore.MediaColumns.SIZE + ">0";
    public static final String SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
    public static final String SELECTION_ALL = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
            + MediaStore.MediaColumns.SIZE + ">0";

    /**
     * Arguments in order: media type, then bucket id.
     */
    public static final String SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND  "
            + COLUMN_BUCKET_ID + "=? AND "
            + MediaStore.MediaColumns.SIZE + ">0";
    public static final String SELECTION_ALBUM = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND  "
            + COLUMN_BUCKET_ID + "=? AND "
            + MediaStore.MediaColumns.SIZE + ">0";

    /**
     * Newest first, which AlbumLoader relies on when it takes a bucket's first row as its cover.
     */
    public static final String ORDER_BY = MediaStore.Images.Media.DATE_TAKEN + " DESC";


    public Loader(@NonNull Context context) {
        super(context);
    }

    public Loader(@NonNull Context context, @NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }


}
