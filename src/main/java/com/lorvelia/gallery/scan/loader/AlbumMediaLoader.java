/*
 * Builds the cursor of items for one album, queried from MediaStore files with MEDIA_PROJECTION,
 * newest first. The selection and its arguments are chosen from the album kind and the image-only
 * setting.
 */
package com.lorvelia.gallery.scan.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.Album;

public class AlbumMediaLoader extends Loader {


    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, MEDIA_PROJECTION, selection, selectionArgs, ORDER_BY);
    }

    /**
     * Camera roll takes every non-empty image, or every image and video. All-videos uses media
     * type 3. Any other album adds a bucket_id filter on album.getAlbumId(). Argument order
     * follows the placeholders, so SELECTION_ALBUM gets {"1", "3", albumId}.
     */
    public static CursorLoader newInstance(Context context, Album album) {
        String selection;
        String[] selectionArgs;
        if (album.isCameraRoll()) {
            if (MediaDataHelper.getInstance().isOnlyShowImage) {
                selection = SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE;
                selectionArgs = getSelectionArgsForSingleMediaType(1);
            } else {
                selection = SELECTION_ALL;
                selectionArgs = SELECTION_ARGS;
            }

        } else if (album.isAllVideos()) {
            // This branch does not consult isOnlyShowImage; it always queries videos.
            selection = SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE;
            selectionArgs = getSelectionArgsForSingleMediaType(3);
        } else {
            if (MediaDataHelper.getInstance().isOnlyShowImage) {
                selectionArgs = getSelectionAlbumArgsForSingleMediaType(1, album.getAlbumId());
                selection = SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE;
            } else {
                selectionArgs = getSelectionAlbumArgs(album.getAlbumId());
                selection = SELECTION_ALBUM;
            }
        }
        return new AlbumMediaLoader(context, selection, selectionArgs);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        return result;
    }

    // Content changes are ignored; no automatic reload
    @Override
    public void onContentChanged() {}
}
