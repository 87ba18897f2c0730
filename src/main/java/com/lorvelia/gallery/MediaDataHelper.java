/*
 * Holds gallery-wide state in one lazily created shared instance: selection limits, filters,
 * display flags, the listeners that receive results and configuration events, and the current
 * selection collection. The context is held only weakly, and setContext must run before
 * getSelectedItemCollection first builds the collection. reset restores the display flags and the
 * image and video limits to their defaults. It leaves filters, listeners, the selection and
 * MAX_COUNT as they are.
 */
package com.lorvelia.gallery;

import android.content.Context;
import android.database.Cursor;

import com.lorvelia.gallery.callback.ImageEngine;
import com.lorvelia.gallery.data.MimeType;
import com.lorvelia.gallery.filter.Filter;
import com.lorvelia.gallery.filter.status.StatusFilter;
import com.lorvelia.gallery.scan.SelectedItemCollection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MediaDataHelper {

    private List<Filter> filters;
    private StatusFilter statusFilters;
    public Set<MimeType> mimeTypeSet;
    /**
     * Read by OnGalleryListenerImp. When it is false, that class also reports separate image,
     * video and combined remaining counts.
     */
    public boolean mediaTypeExclusive = true;
    public boolean justRecord;

    public List<Filter> getFilters() {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        return filters;
    }

    public void setStatusFilters(StatusFilter statusFilters) {
        this.statusFilters = statusFilters;
    }

    public StatusFilter getStatusFilters() {
        return statusFilters;
    }

    public OnGalleryListenerImp mOnGalleryListenerImp;

    public OnGalleryListenerImp getOnGalleryListenerImp() {
        return mOnGalleryListenerImp;
    }

    public void setOnGalleryListenerImp(OnGalleryListenerImp onGalleryListenerImp) {
        this.mOnGalleryListenerImp = onGalleryListenerImp;
    }

    private SelectedItemCollection mSelectedItemCollection;

    public SelectedItemCollection getSelectedItemCollection() {
        if (mSelectedItemCollection == null) {
            // Created on first use and reused until setSelectedItemCollectionClear drops it.
            mSelectedItemCollection = new SelectedItemCollection(mContext.get());
        }
        return mSelectedItemCollection;
    }

    public void setSelectedItemCollectionClear() {
        if (mSelectedItemCollection != null) {
            mSelectedItemCollection.clear();
            // Nulling the field makes the next getSelectedItemCollection build a fresh collection.
            mSelectedItemCollection = null;
        }
    }

    private WeakReference<Context> mContext;

    public Cursor mVideoCursor;

    public void setContext(Context context) {
        mContext = new WeakReference<Context>(context);
    }


    private static MediaDataHelper instance;

    public ImageEngine imageEngine;

    /**
     * One shared instance, created on the first call and returned on every later one.
     */
    public static MediaDataHelper getInstance() {
        if (instance == null) {
            instance = new MediaDataHelper();
        }
        return instance;
    }

    public boolean isOnlyShowImage = true;

    private int mLastMediaType;

    public int getLastMediaType() {
        return mLastMediaType;
    }

    public void setLastMediaType(int mLastMediaType) {
        this.mLastMediaType = mLastMediaType;
    }

    /**
     * The limits are static, so they are shared by every caller and read directly by
     * OnGalleryListenerImp. MAX_VIDEO and MAX_COUNT are zero until set, and reset sets MAX_VIDEO
     * to 1.
     */
    public static int MAX_IMAGE = 9;     //最大图片选择次数，int类型，默认9
    public static int MAX_VIDEO;         //最大视频选择次数，int类型
    public static int MAX_COUNT;         //最大混合选择次数，int类型

    public boolean isOnlyShowVideo = false;
    public static boolean IS_KEEP_ON_LIVE;  //是否保持活动拍摄视频

    /***************************************必要的配置*********************************************/
    public OnGalleryConfigListenerImp mOnGalleryConfigListenerImp;

    public OnGalleryConfigListenerImp getOnGalleryConfigListenerImp() {
        return mOnGalleryConfigListenerImp;
    }

    public void setOnGalleryConfigListenerImp(OnGalleryConfigListenerImp onGalleryConfigListenerImp) {
        this.mOnGalleryConfigListenerImp = onGalleryConfigListenerImp;
    }

    public void reset() {
        isOnlyShowImage = true;
        mLastMediaType = 0;
        isOnlyShowVideo = false;
        IS_KEEP_ON_LIVE = false;  //是否保持活动拍摄视频

        MAX_IMAGE = 9;     //最大图片选择次数，int类型，默认9
        MAX_VIDEO = 1;     //最大视频选择次数，int类型，默认1

    }

}
