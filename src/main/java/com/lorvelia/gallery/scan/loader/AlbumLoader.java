/*
 * Builds the album list cursor by querying MediaStore files and producing one row per bucket. Each
 * bucket row holds a file id, the bucket name, a mime type, a content URI and an item count.
 * Summary rows go in front: one for all media, and one for all videos when a video cursor has been
 * stored in MediaDataHelper. Before Android 10 the database groups and counts by bucket through
 * the selection. From Android 10 on, rows come back per file and loadInBackground counts buckets
 * itself in two passes. The returned MergeCursor lists the summary rows first, then the bucket
 * rows, all in the COLUMNS layout.
 */
package com.lorvelia.gallery.scan.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.Album;
import com.lorvelia.gallery.scan.MediaUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlbumLoader extends Loader {


    /**
     * Android 10 and later use PROJECTION_29, which has no COUNT(*) column, so counting moves into
     * loadInBackground.
     */
    private AlbumLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, beforeAndroidTen() ? PROJECTION : PROJECTION_29, selection, selectionArgs, ORDER_BY);
    }

    /**
     * Selection and projection must match the same Android version, because only the pre-10
     * selections carry the GROUP BY that PROJECTION's COUNT(*) needs. With isOnlyShowImage set,
     * only media type 1 is queried. Otherwise SELECTION_ARGS fills both media-type placeholders.
     */
    public static CursorLoader newInstance(Context context) {
        String selection;
        String[] selectionArgs;
        if (MediaDataHelper.getInstance().isOnlyShowImage) {
            selection = beforeAndroidTen() ? SELECTION_FOR_SINGLE_MEDIA_TYPE : SELECTION_FOR_SINGLE_MEDIA_TYPE_29;
            selectionArgs = getSelectionArgsForSingleMediaType(1);
        } else {
            selection = beforeAndroidTen() ? SELECTION : SELECTION_29;
            selectionArgs = SELECTION_ARGS;
        }
        return new AlbumLoader(context, selection, selectionArgs);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor albums = super.loadInBackground();
        MatrixCursor result = new MatrixCursor(COLUMNS);

        // Here each input row is already one bucket with its count, so rows are copied through and
        // the counts summed; buckets counted 5 and 3 give an all-media count of 8.
        if (beforeAndroidTen()) {
            Uri allAlbumCoverUri = null;
            int allAlbumCount = 0;
            MatrixCursor allAlbumCursor = new MatrixCursor(COLUMNS);
            if (albums != null) {
                while (albums.moveToNext()) {
                    long fileId = albums.getLong(albums.getColumnIndex("_id"));
                    long bucketId = albums.getLong(albums.getColumnIndex(COLUMN_BUCKET_ID));
                    String bucketDisplayName = albums.getString(albums.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME));
                    String mimeType = albums.getString(albums.getColumnIndex("mime_type"));
                    Uri uri = getUri(albums);
                    int count = albums.getInt(albums.getColumnIndex(COLUMN_COUNT));
                    allAlbumCursor.addRow(new String[]{Long.toString(fileId), Long.toString(bucketId), bucketDisplayName, mimeType, uri.toString(), String.valueOf(count)});
                    allAlbumCount += count;
                    Log.e("AlbumLoader", "loadInBackground() ben>> totalCount : " + allAlbumCount + " count: " + count + " fileId: " + fileId + " bucketId: " + bucketId + " bucketDisplayName: " + bucketDisplayName + " mimeType: " + mimeType + " uri: " + uri.toString());
                }

                // The loop left the cursor past its end, so it is rewound to take the first row,
                // the newest by ORDER_BY, as the cover of the all-media row.
                if (albums.moveToFirst()) {
                    allAlbumCoverUri = getUri(albums);
                }
                albums.close();

            }

            addAlbum(result, Album.ALL_ID, "相机胶卷", allAlbumCoverUri, allAlbumCount);
            return new MergeCursor(new Cursor[]{result, allAlbumCursor});
        }

        //android 10 以上兼容方法
        Map<Long, Long> albumSet = new HashMap<>();

        // First pass: rows are one per file here, so the map counts files per bucket id.
        if (albums != null) {
            while (albums.moveToNext()) {
                long bucketId = albums.getLong(albums.getColumnIndex(COLUMN_BUCKET_ID));
                Long count = albumSet.get(bucketId);
                if (count == null) {
                    count = 1L;
                } else {
                    count++;
                }
                albumSet.put(bucketId, count);
            }
        }
        MatrixCursor newAlbums = new MatrixCursor(COLUMNS);

        int totalCount = 0;
        Uri coverUri = null;
        // Second pass keeps only the first row seen for each bucket, so with newest-first order
        // that file becomes the bucket's cover. Rows in buckets A, B, A give a map of A=2 and B=1,
        // emit rows for A and B, and a total of 3. The continue inside the do-while jumps to the
        // moveToNext condition, so skipped rows still advance.
        if (albums != null && albums.moveToFirst()) {
            coverUri = getUri(albums);
            Set<Long> hasBucketIds = new HashSet<>();
            do {
                long bucketId = albums.getLong(albums.getColumnIndex(COLUMN_BUCKET_ID));
                if (hasBucketIds.contains(bucketId)) {
                    continue;
                }
                long fileId = albums.getLong(albums.getColumnIndex("_id"));
                String bucketDisplayName = albums.getString(albums.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME));
                String mimeType = albums.getString(albums.getColumnIndex("mime_type"));
                Uri uri = getUri(albums);

                Long count = albumSet.get(bucketId);
                newAlbums.addRow(new String[]{Long.toString(fileId), Long.toString(bucketId), bucketDisplayName, mimeType, uri.toString(), String.valueOf(count)});
                hasBucketIds.add(bucketId);
                // count is never null here, because the first pass counted every bucket id on this
                // same cursor.
                totalCount += count;

            } while (albums.moveToNext());
        }
        if (albums != null) {
            albums.close();
        }
        // Summary rows go into result, which comes first in the MergeCursor, so they head the
        // album list.
        addAlbum(result, Album.ALL_ID, "相机胶卷", coverUri, totalCount);
        return new MergeCursor(new Cursor[]{result, newAlbums});
    }


    /**
     * Writes the all-media row with allAlbumName as both _id and bucket_id, a null mime type, and
     * a null cover when no file was found. Unless only images are shown, a non-empty
     * MediaDataHelper.mVideoCursor adds an all-videos row. That row uses the cursor's row count
     * and its first video as the cover. The shared cursor is closed here once used.
     */
    private void addAlbum(MatrixCursor result, String allAlbumName, String allAlbumDisplayName, Uri allAlbumCoverUri, int allAlbumCount) {
        if (result == null) {
            return;
        }

        result.addRow(new String[]{allAlbumName, allAlbumName, allAlbumDisplayName, null, allAlbumCoverUri == null ? null : allAlbumCoverUri.toString(), String.valueOf(allAlbumCount)});

        if (!MediaDataHelper.getInstance().isOnlyShowImage) {
            if (MediaDataHelper.getInstance().mVideoCursor != null && MediaDataHelper.getInstance().mVideoCursor.getCount() > 0) {
                int count = MediaDataHelper.getInstance().mVideoCursor.getCount();
                MediaDataHelper.getInstance().mVideoCursor.moveToFirst();
                Uri uri = getUri(MediaDataHelper.getInstance().mVideoCursor);
                result.addRow(new String[]{Album.ALL_VIDEOS_ID, Album.ALL_VIDEOS_ID, "全部视频", null, uri != null ? uri.toString() : null, String.valueOf(count)});
                MediaDataHelper.getInstance().mVideoCursor.close();
            }
        }
    }

    /**
     * Picks the Images, Video or generic Files collection from the row's mime type and appends the
     * row's _id. A row with _id 42 that MediaUtil.isImage accepts gives the images collection URI
     * ending in /42. The cursor must contain _id and mime_type columns.
     */
    private static Uri getUri(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
        Uri contentUri;

        if (MediaUtil.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MediaUtil.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        Uri uri = ContentUris.withAppendedId(contentUri, id);
        return uri;
    }

    /**
     * Android 10 is API level 29 (Q), hence the _29 suffix on the constants used from it on.
     */
    private static boolean beforeAndroidTen() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    // Content changes are ignored; no automatic reload
    @Override
    public void onContentChanged() {}
}
