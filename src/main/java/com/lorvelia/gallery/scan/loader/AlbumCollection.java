package com.lorvelia.gallery.scan.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Loads the album list (AlbumLoader) through the activity's loader manager and hands the cursor
 * to the callbacks.
 */
public class AlbumCollection implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {

    public static final int LOADER_ID = 1;

    private WeakReference<Context> mContext;
    private androidx.loader.app.LoaderManager mLoaderManager;
    private AlbumCallbacks mCallbacks;

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return AlbumLoader.newInstance(mContext.get());
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        if (mContext.get() != null && mCallbacks != null) {
            mCallbacks.onAlbumLoad(data);
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
        if (mContext.get() != null && mCallbacks != null) {
            mCallbacks.onAlbumReset();
        }
    }

    public void onCreate(@NonNull FragmentActivity activity, @NonNull AlbumCallbacks callbacks) {
        mContext = new WeakReference<Context>(activity);
        mLoaderManager = androidx.loader.app.LoaderManager.getInstance(activity);
        mCallbacks = callbacks;
    }

    public void loadAlbums() {
        mLoaderManager.initLoader(LOADER_ID, null, this);
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
