package com.lorvelia.imageviewer.view;

import com.lorvelia.imageviewer.bean.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the full-screen viewer shows: the images, the one to open on, and how pages look and load.
 */
public class ImagePreview implements Serializable {

    /** Which address a page loads while the original isn't cached yet. */
    public enum LoadStrategy {
        /** the thumbnail */
        DEFAULT,
        /** the original */
        ALWAYS_ORIGIN,
        /** the original, whatever the network */
        NETWORK_AUTO,
        /** the thumbnail, or nothing when there is none */
        ALWAYS_THUMB
    }

    private ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showIndicator = true;
    private boolean showDownButton = true;
    private LoadStrategy loadStrategy = LoadStrategy.DEFAULT;
    private int zoomTransitionDuration = 200;
    private float minScale = 1f;
    private float mediumScale = 3f;
    private float maxScale = 5f;

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ArrayList<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public LoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public int getZoomTransitionDuration() {
        return zoomTransitionDuration;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaxScale() {
        return maxScale;
    }
}
