/*
 * Holds the current media selection in insertion order together with a collection type that
 * records whether images, videos or both are selected. add and remove keep the type in step,
 * isConflict and getMaxSelectable derive what may still be added from it and GalleryConfig2, and
 * getPosition gives the 1-based number shown in the grid. Filters and check states reach it
 * through GalleryConfig2's selector, and getItems fills in each item's file path before handing
 * the list out.
 */
package com.lorvelia.gallery.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lorvelia.camera.core.internal.file.UriFileHelper;
import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final int COLLECTION_NONE = 0;
    public static final int COLLECTION_IMAGE = 0x01;
    public static final int COLLECTION_VIDEO = 0x02;
    /**
     * MIXED is 0x01 | 0x02 = 3.
     */
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;

    private final Context context;
    /**
     * A LinkedHashSet keeps selection order for getPosition and ignores an item already present,
     * as judged by MediaData's equals and hashCode.
     */
    private Set<MediaData> selectedItems;
    private int collectionType = COLLECTION_NONE;

    public SelectedItemCollection(Context context) {
        this.context = context;
        selectedItems = new LinkedHashSet<>();
        // The type starts from the configured selected count, which isConflict treats as 1 for
        // images and 2 for videos, so a preset restriction holds before anything is added.
        collectionType = GalleryConfig2.getInstance().getSelectedCount();
    }

    /**
     * Adds without a conflict check and without updating collectionType.
     */
    public void addAll(List<MediaData> items) {
        selectedItems.addAll(items);
    }

    public boolean add(MediaData item) {
        // A conflict leaves the set and the type unchanged and returns false.
        if (isConflict(item)) {
            Log.e("SelectedItemCollection", "Can't select images and videos at the same time.");
            return false;
        }
        boolean added = selectedItems.add(item);
        if (added) {
            // The type only widens on add; under multiMode isConflict already rejects an item of
            // the other kind, so the change to MIXED happens only outside multiMode.
            if (collectionType == COLLECTION_NONE) {
                if (item.isImage()) {
                    collectionType = COLLECTION_IMAGE;
                } else if (item.isVideo()) {
                    collectionType = COLLECTION_VIDEO;
                }
            } else if (collectionType == COLLECTION_IMAGE) {
                if (item.isVideo()) {
                    collectionType = COLLECTION_MIXED;
                }
            } else if (collectionType == COLLECTION_VIDEO) {
                if (item.isImage()) {
                    collectionType = COLLECTION_MIXED;
                }
            }
        }
        return added;
    }

    public boolean remove(MediaData item) {
        boolean removed = selectedItems.remove(item);
        if (removed) {
            if (selectedItems.size() == 0) {
                collectionType = COLLECTION_NONE;
            } else {
                // Only MIXED can narrow after a removal; IMAGE or VIDEO stays as it is while items
                // remain.
                if (collectionType == COLLECTION_MIXED)
                    updateCollectionType();
            }
        }
        return removed;
    }

    /**
     * The caller's mediaType becomes the collection type as given unless the list is empty, and
     * the current contents are replaced by the list's items.
     */
    public void setItems(ArrayList<MediaData> selectedItems,int mediaType){
        if(selectedItems.size()==0){
            this.collectionType = COLLECTION_NONE;
        }else{
            this.collectionType = mediaType;
        }
        this.selectedItems.clear();
        this.selectedItems.addAll(selectedItems);
    }

    //这个地方每次拿出来都需要操作一遍,根据sdk版本赋值filePath
    public List<MediaData> getItems() {
        // Sets filePath on each selected MediaData before returning: from API 29 through
        // UriFileHelper.getFile, earlier through getRealPath. The returned list is a fresh copy in
        // selection order holding the same objects, so the updated paths show in it; a null
        // context gives null.
        if(context == null)return null;
        List<MediaData> list = new ArrayList<>(selectedItems);
        // android 版本判断，取uri和本地地址适配
        if (MediaUtil.isAndroidQ()) {
            for (int i = 0; i < list.size(); i++) {
                MediaData item = list.get(i);
                item.filePath = UriFileHelper.getFile(context, item.fileUri, null).getPath();
            }

        } else {
            for (int i = 0; i < list.size(); i++) {
                MediaData item = list.get(i);
                item.filePath = MediaUtil.getRealPath(context.getContentResolver(), item.fileUri);
            }
        }
        return new ArrayList<>(selectedItems);
    }


    public List<Uri> getUris() {
        List<Uri> items = new ArrayList<>();
        for (MediaData item : selectedItems) {
            items.add(item.fileUri);
        }
        return items;
    }

    public boolean isEmpty() {
        return selectedItems == null || selectedItems.isEmpty();
    }

    public boolean contains(MediaData item) {
        return selectedItems.contains(item);
    }

    public ToastMessage getFilterResult(MediaData item){
        return MediaUtil.applyFilters(context, item);
    }

    /**
     * Full means the size equals getMaxSelectable, which changes with the collection type, so the
     * same count can be full for one type and not for another.
     */
    public boolean isFull(){
        return selectedItems.size() == getMaxSelectable();
    }

    public int getMaxSelectable() {
        //当前选中的是多种类型或非多选模式时,使用混合类型的最大可选数
        if(collectionType == COLLECTION_MIXED || !GalleryConfig2.getInstance().multiMode){
            return GalleryConfig2.MAX_MIXED_COUNT;
        }else{
            // In multiMode IMAGE uses MAX_SELECTABLE, VIDEO uses MAX_VIDEO_COUNT, and NONE or any
            // other value falls back to 9.
            if (collectionType == COLLECTION_NONE) {
                return 9;
            }else if(collectionType == COLLECTION_IMAGE){
                return GalleryConfig2.MAX_SELECTABLE;
            } else if(collectionType == COLLECTION_VIDEO){
                return GalleryConfig2.MAX_VIDEO_COUNT;
            }
            return 9;
        }
    }

    public int getCollectionType(){
        return collectionType;
    }

    /**
     * Besides answering, it overwrites collectionType when the configured selected count is 1
     * (IMAGE) or 2 (VIDEO), so calling it can change later getMaxSelectable and getCollectionType
     * results. A conflict is reported only in multiMode: an image against VIDEO or MIXED, or a
     * video against IMAGE or MIXED.
     */
    public boolean isConflict(MediaData item) {
        if (GalleryConfig2.getInstance().getSelectedCount() == 1) {
            collectionType = COLLECTION_IMAGE;
        } else if (GalleryConfig2.getInstance().getSelectedCount() == 2) {
            collectionType = COLLECTION_VIDEO;
        }

        if(GalleryConfig2.getInstance().multiMode) {
            if (item.isImage() && (collectionType == COLLECTION_VIDEO
                    || collectionType == COLLECTION_MIXED)) {
                return true;
            }
            if (item.isVideo() && (collectionType == COLLECTION_IMAGE
                    || collectionType == COLLECTION_MIXED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the set to a list to find the 0-based index and returns it plus one, so the first
     * item selected gives 1; an absent item gives Integer.MIN_VALUE, which callers test with
     * position > 0.
     */
    public int getPosition(MediaData item){
        int found = new ArrayList<>(selectedItems).indexOf(item);
        if(found == -1){
            return Integer.MIN_VALUE;
        }
        return found + 1;
    }

    public int count(){
        return selectedItems.size();
    }

    /**
     * Resets collectionType to NONE when items were removed.
     */
    public void clear() {
        // On an already empty set the type is left as it is, so a preset from the constructor or
        // isConflict survives.
        if (!isEmpty()) {
            selectedItems.clear();
            collectionType = COLLECTION_NONE;
        }
    }

    /**
     * Rescans every remaining item after a removal from MIXED; if none is an image or a video the
     * type keeps its previous value.
     */
    private void updateCollectionType() {
        boolean hasImage = false;
        boolean hasVideo = false;
        for (MediaData i : selectedItems) {
            if (i.isImage() && !hasImage) hasImage = true;
            if (i.isVideo() && !hasVideo) hasVideo = true;
        }
        if (hasImage && hasVideo) {
            collectionType = COLLECTION_MIXED;
        } else if (hasImage) {
            collectionType = COLLECTION_IMAGE;
        } else if (hasVideo) {
            collectionType = COLLECTION_VIDEO;
        }
    }

    /**
     * Counts items whose raw mediaType equals the argument; callers pass 1 for images and 2 for
     * videos.
     */
    public int countType(int mediaType) {
        int count = 0;
        for(MediaData u : selectedItems){
            if(u.mediaType == mediaType) (count)++;
        }
        return count;
    }
}
