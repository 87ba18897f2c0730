/*
 * Holds shared photo-selection state, reached through getInstance: a selected list, a current
 * list, and crop, single and max settings. init resets the crop flag and empties both lists but
 * leaves single and max unchanged. The list getters create their lists on first use, so callers
 * never receive null.
 */
package com.lorvelia.view.media.data;

import java.util.ArrayList;
import java.util.List;

public class PhotoBookFactory {
    private long size;
    private List<TPicFile> photoList;
    private List<TPicFile> currentPhotoList;
    public static PhotoBookFactory instance;
    private boolean isCrop;
    private boolean isSingle;
    private int max;

    public PhotoBookFactory() {
    }

    /**
     * Recomputes the total from the selected list on every call, so any value stored through
     * setSize is overwritten. A missing or empty list gives 0.
     */
    public long getSize() {
        size = 0;
        if (photoList != null && photoList.size() > 0) {
            TPicFile bean;
            for (int i = 0; i < photoList.size(); i++) {
                bean = photoList.get(i);
                size += bean.getSize();
            }
        }
        return size;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PhotoBookFactory getInstance() {
        if (instance == null) {
            instance = new PhotoBookFactory();
        }
        return instance;
    }

    public void init() {
        setCrop(false);
        getSelectedPhotoList().clear();
        getCurrentPhotoList().clear();
    }

    public List<TPicFile> getSelectedPhotoList() {
        if (photoList == null) {
            photoList = new ArrayList<TPicFile>();
        }
        return photoList;
    }

    public List<TPicFile> getCurrentPhotoList() {
        if (currentPhotoList == null) {
            currentPhotoList = new ArrayList<TPicFile>();
        }
        return currentPhotoList;
    }

    /**
     * Adds to the current list, not the selected one, so getSize does not count this photo.
     */
    public void addPhoto(TPicFile c) {
        if (currentPhotoList == null) {
            currentPhotoList = new ArrayList<TPicFile>();
        }
        currentPhotoList.add(c);
    }

    /**
     * Matches by reference rather than equals, and removes only the last position that matches. An
     * equal but distinct object is left in place.
     */
    public void removeItem(TPicFile tf) {
        if (photoList != null && photoList.size() > 0) {
            TPicFile b = null;
            int ind = -1;
            for (int i = 0; i < photoList.size(); i++) {
                b = photoList.get(i);
                if (b == tf) {
                    ind = i;
                }
            }
            if (ind >= 0) {
                photoList.remove(ind);
            }
        }
    }

}
