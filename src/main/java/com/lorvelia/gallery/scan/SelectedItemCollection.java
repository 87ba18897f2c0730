/*
 * Holds the user's current media selection as an insertion-ordered set, so duplicates are ignored
 * and numbering follows the order of selection. Alongside it, mCollectionType records whether
 * images, videos or both are selected as bit flags, kept up to date by add, remove, overwrite and
 * refineCollectionType. Before adding, add calls typeConflict, which resets the type from the
 * MediaDataHelper singleton's last media type and, when media types are exclusive, refuses to mix
 * them; currentMaxSelectable then picks the limit for the current type. asList fills in each
 * item's filePath before returning a copy of the selection.
 */
package com.lorvelia.gallery.scan;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lorvelia.camera.core.internal.file.UriFileHelper;
import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {

    /**
     * Bit flags: image is 1, video is 2, and MIXED is their union, 3.
     */
    public static final int COLLECTION_UNDEFINED = 0x00;
    public static final int COLLECTION_IMAGE = 0x01;
    public static final int COLLECTION_VIDEO = 0x01 << 1;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    private final Context mContext;
    /**
     * The LinkedHashSet keeps selection order, which checkedNumOf and asList rely on, and rejects
     * any item equal to one already selected.
     */
    private Set<MediaData> mItems;
    private int mCollectionType;

    public SelectedItemCollection(Context context) {
        mContext = context;
        mItems = new LinkedHashSet<>();
        // The helper's last media type becomes the starting type as is, so 1 lines up with
        // COLLECTION_IMAGE and 2 with COLLECTION_VIDEO.
        this.mCollectionType = MediaDataHelper.getInstance().getLastMediaType();
    }

    public void setDefaultSelection(List<MediaData> uris) {
        // The collection type is recounted from the items.
        mItems.addAll(uris);
        refineCollectionType();
    }

    /**
     * Returns false on a type conflict or when the item is already selected, and the type stays
     * unchanged in both cases. A new item moves UNDEFINED to IMAGE or VIDEO, and moves IMAGE or
     * VIDEO to MIXED when the other kind arrives.
     */
    public boolean add(MediaData item) {
        if (typeConflict(item)) {
            Log.e("SelectedItemCollection", "Can't select images and videos at the same time.");
            return false;
        }
        boolean added = mItems.add(item);
        if (added) {
            if (mCollectionType == COLLECTION_UNDEFINED) {
                if (item.isImage()) {
                    mCollectionType = COLLECTION_IMAGE;
                } else if (item.isVideo()) {
                    mCollectionType = COLLECTION_VIDEO;
                }
            } else if (mCollectionType == COLLECTION_IMAGE) {
                if (item.isVideo()) {
                    mCollectionType = COLLECTION_MIXED;
                }
            } else if (mCollectionType == COLLECTION_VIDEO) {
                if (item.isImage()) {
                    mCollectionType = COLLECTION_MIXED;
                }
            }
        }
        return added;
    }

    public boolean remove(MediaData item) {
        boolean removed = mItems.remove(item);
        if (removed) {
            // Emptying the selection resets the type; only MIXED needs a recount, because removing
            // an item from a single-kind selection cannot change its kind.
            if (mItems.size() == 0) {
                mCollectionType = COLLECTION_UNDEFINED;
            } else {
                if (mCollectionType == COLLECTION_MIXED) {
                    refineCollectionType();
                }
            }
        }
        return removed;
    }

    /**
     * Takes the caller's type as given unless the list is empty, in which case the type becomes
     * UNDEFINED.
     */
    public void overwrite(ArrayList<MediaData> items, int collectionType) {
        if (items.size() == 0) {
            mCollectionType = COLLECTION_UNDEFINED;
        } else {
            mCollectionType = collectionType;
        }
        mItems.clear();
        mItems.addAll(items);
    }

    public List<MediaData> asList() {
        // Without a context no path can be resolved, so null is returned.
        if(mContext == null) {
            return null;
        }
        // The list copies only references, so filePath is written onto the same objects the set
        // holds and the returned copy sees the new paths. Q and later resolve a file from the URI
        // through UriFileHelper; earlier versions take the media store path, which may be null.
        if (MediaUtil.isQ()) {
            List<MediaData> lists = new ArrayList<>(mItems);
            for (int i = 0; i < lists.size(); i++) {
                MediaData mediaData = lists.get(i);
                mediaData.filePath = UriFileHelper.getFile(mContext, mediaData.fileUri, null).getPath();
            }
        } else {
            List<MediaData> lists = new ArrayList<>(mItems);
            for (int i = 0; i < lists.size(); i++) {
                MediaData mediaData = lists.get(i);
                mediaData.filePath = MediaUtil.getPath(mContext.getContentResolver(), mediaData.fileUri);
            }
        }
        return new ArrayList<>(mItems);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (MediaData item : mItems) {
            uris.add(item.fileUri);
        }
        return uris;
    }

    public boolean isEmpty() {
        return mItems == null || mItems.isEmpty();
    }

    public boolean isSelected(MediaData item) {
        return mItems.contains(item);
    }

    public IncapableCause isAcceptable(MediaData item) {
        return MediaUtil.isAcceptable(mContext, item);
    }

    public boolean maxSelectableReached() {
        // True only when the count equals the limit exactly.
        return mItems.size() == currentMaxSelectable();
    }

    //判断一共可以选择多少个媒体资源
    public int currentMaxSelectable() {
        if (mCollectionType == COLLECTION_MIXED) {
            //可以同时选择图片和视频
            return MediaDataHelper.MAX_COUNT;
        }

        if (!MediaDataHelper.getInstance().mediaTypeExclusive) {
            //图片和视频不互斥
            return MediaDataHelper.MAX_COUNT;
        }

        if (mCollectionType == COLLECTION_VIDEO) {//已选择视频 ，可以继续选择视频
            return MediaDataHelper.MAX_VIDEO;
        } else if (mCollectionType == COLLECTION_IMAGE) {//已选择图片，可以继续选择图片
            return MediaDataHelper.MAX_IMAGE;
        }

        // When types are exclusive and no type has been decided yet, the limit falls back to 9.
        return 9;
    }

    public int getCollectionType() {
        return mCollectionType;
    }

    /**
     * Determine whether there is a video and image type in the current
     * selection.
     *
     */
    private void refineCollectionType() {
        boolean hasImage = false;
        boolean hasVideo = false;
        for (MediaData i : mItems) {
            if (i.isImage() && !hasImage) hasImage = true;
            if (i.isVideo() && !hasVideo) hasVideo = true;
        }
        // If the set holds neither kind, the previous type is kept.
        if (hasImage && hasVideo) {
            mCollectionType = COLLECTION_MIXED;
        } else if (hasImage) {
            mCollectionType = COLLECTION_IMAGE;
        } else if (hasVideo) {
            mCollectionType = COLLECTION_VIDEO;
        }
    }

    /**
     * Determine if there will be a collection type conflict by adding a
     * Item.
     *
     */
    public boolean typeConflict(MediaData item) {

        // A last media type of 1 or 2 overwrites mCollectionType before the check, so the helper's
        // value replaces whatever add had recorded.
        if (MediaDataHelper.getInstance().getLastMediaType() == 1) {
            mCollectionType = COLLECTION_IMAGE;
        } else if (MediaDataHelper.getInstance().getLastMediaType() == 2) {
            mCollectionType = COLLECTION_VIDEO;
        }

        // A conflict exists only when types are exclusive: with type IMAGE, adding a video returns
        // true; without exclusivity the method returns false.
        if (MediaDataHelper.getInstance().mediaTypeExclusive) {
            if (item.isImage() && (mCollectionType == COLLECTION_VIDEO || mCollectionType == COLLECTION_MIXED)) {
                return true;
            } else if (item.isVideo() && (mCollectionType == COLLECTION_IMAGE || mCollectionType == COLLECTION_MIXED)) {
                return true;
            }
        }
        return false;
    }

    public int count() {
        return mItems.size();
    }

    /**
     * Returns the 1-based position in selection order, e.g. 3 for the third item picked, or
     * Integer.MIN_VALUE when the item is not selected; the set is copied to a list on each call.
     */
    public int checkedNumOf(MediaData item) {
        int index = new ArrayList<>(mItems).indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    public void clear() {
        if (!isEmpty()) {
            mItems.clear();
        }
        // The type resets even when the set was already empty.
        mCollectionType = COLLECTION_UNDEFINED;
    }

    /**
     * 统计 指定类型的数量
     *
     * @param mediaType
     * @return
     */
    public int checkTypeCount(int mediaType) {
        int num = 0;
        for (MediaData dt : mItems) {
            // Compares the raw mediaType field rather than using the isImage and isVideo checks
            // found elsewhere in this class.
            if (dt.mediaType == mediaType) {
                num++;
            }
        }
        return num;
    }
}
