/*
 * Coordinates album and item loading through two AlbumMediaCollection instances, one
 * AlbumCollection, and two fixed summary albums. In mixed mode the all-videos query runs first,
 * and its cursor is stored in MediaDataHelper for AlbumLoader to read when it adds the all-videos
 * row. Only after that is the album load started. Each item load tears down the previous item
 * loader so that the new album is actually queried.
 */
package com.lorvelia.gallery.scan.loader;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.Album;

public class LoaderManager {

    private final AlbumMediaCollection mVideoLoader = new AlbumMediaCollection();
    private final AlbumMediaCollection mMediaLoader = new AlbumMediaCollection();
    private final AlbumCollection mAlbumLoader = new AlbumCollection();

    private final Album mAllAlbum = new Album(Album.ALL_ID,null,"相机胶卷",0L);
    private final Album mAllVideoAlbum = new Album(Album.ALL_VIDEOS_ID,null,"全部视频",0L);


    /**
     * 加载所有的相册
     */
    public void loadAlbums(FragmentActivity activity,AlbumCollection.AlbumCallbacks callbacks) {

        if (MediaDataHelper.getInstance().isOnlyShowImage ) {
            mAlbumLoader.onCreate(activity, callbacks);
            mAlbumLoader.loadAlbums();
        } else if(MediaDataHelper.getInstance().isOnlyShowVideo){
            // Video-only mode needs no query: a single all-videos row in the Loader.COLUMNS
            // layout, with no cover or count, goes straight to the callbacks.
            MatrixCursor result = new MatrixCursor(Loader.COLUMNS);
            result.addRow(new String[]{Album.ALL_VIDEOS_ID, Album.ALL_VIDEOS_ID, "全部视频", null, null, null});
            callbacks.onAlbumLoad(result);
        } else {
            mAlbumLoader.onCreate(activity, callbacks);

            mVideoLoader.onCreate(activity, new AlbumMediaCollection.AlbumMediaCallbacks() {
                @Override
                public void onAlbumMediaLoad(Cursor cursor, Album album) {
                    // The video cursor must be stored before loadAlbums, since
                    // AlbumLoader.addAlbum reads it to add the all-videos row.
                    MediaDataHelper.getInstance().mVideoCursor = cursor;
                    mAlbumLoader.loadAlbums();
                }

                @Override
                public void onAlbumMediaReset() {

                }
            });
            mVideoLoader.load(getAllVideoAlbum(), AlbumMediaCollection.LOADER_ID_VIDEO);
        }
    }

    /**
     * 加载Item列表
     */
    public void loadMedia(FragmentActivity activity,AlbumMediaCollection.AlbumMediaCallbacks callbacks,Album album) {
        // Without this, initLoader would reuse the loader under LOADER_ID and deliver the previous
        // album's items.
        mMediaLoader.onDestroy();

        mMediaLoader.onCreate(activity, callbacks);
        mMediaLoader.load(album, AlbumMediaCollection.LOADER_ID);
    }

    public void loadMedia(FragmentActivity activity,AlbumMediaCollection.AlbumMediaCallbacks callbacks){
        // Video-only mode opens the all-videos album; every other mode opens the all-media album.
        if (MediaDataHelper.getInstance().isOnlyShowVideo) {
            loadMedia(activity, callbacks, getAllVideoAlbum());
        } else {
            loadMedia(activity, callbacks, getAllAlbum());
        }
    }

    public Album getAllAlbum() {
        return mAllAlbum;
    }

    public Album getAllVideoAlbum(){
        return mAllVideoAlbum;
    }



}
