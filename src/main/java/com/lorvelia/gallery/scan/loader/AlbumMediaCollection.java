/*
 * Drives one media loader through the activity's LoaderManager. onCreate keeps a weak reference to
 * the activity and the callbacks, and load starts the loader with the album in a Bundle. The
 * loader callbacks then build an AlbumMediaLoader and pass its cursor back along with the album.
 * onCreate must run before load, which uses the stored LoaderManager.
 */
package com.lorvelia.gallery.scan.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorvelia.gallery.data.Album;

import java.lang.ref.WeakReference;

public class AlbumMediaCollection implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Distinct ids let the video loader and the item loader live side by side in one activity
     * LoaderManager.
     */
    public static final int LOADER_ID = 2;
    public static final int LOADER_ID_VIDEO = 3;
    private static final String ARGS_ALBUM = "args_album";

    private WeakReference<Context> mContext;
    private androidx.loader.app.LoaderManager mLoaderManager;
    private AlbumMediaCallbacks mCallbacks;
    private Album mAlbum;
    private int mLoaderId;

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A cleared weak reference means the activity is gone, so no loader is created.
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        // mAlbum is kept so onLoadFinished can report which album the cursor belongs to. A null
        // album, as from load(null, ...), yields no loader.
        mAlbum = args.getParcelable(ARGS_ALBUM);
        if (mAlbum == null) {
            return null;
        }
        return AlbumMediaLoader.newInstance(context, mAlbum);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        Context context = mContext.get();
        if (context == null) {
            return;
        }

        mCallbacks.onAlbumMediaLoad(data, mAlbum);
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
        Context context = mContext.get();
        if (context == null) {
            return;
        }

        mCallbacks.onAlbumMediaReset();
    }
    public void onCreate(@NonNull FragmentActivity activity, @NonNull AlbumMediaCallbacks callbacks) {
        mContext = new WeakReference<Context>(activity);
        mLoaderManager = activity.getSupportLoaderManager();
        mCallbacks = callbacks;
    }

    /**
     * Destroying the loader lets a later initLoader with the same id build a fresh loader instead
     * of reusing the old one.
     */
    public void onDestroy() {
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(mLoaderId);
        }
        mCallbacks = null;
    }

    public void load(@Nullable Album target, int loaderId) {
        mLoaderId = loaderId;
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, target);
        // initLoader reuses an existing loader with this id and ignores the new args, so switching
        // albums needs onDestroy first.
        mLoaderManager.initLoader(mLoaderId, args, this);
    }

    public interface AlbumMediaCallbacks {

        void onAlbumMediaLoad(Cursor cursor, Album album);

        void onAlbumMediaReset();
    }
}
