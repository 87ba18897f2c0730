/*
 * Holds one image's URL, its width-to-height ratio and a load-success flag. The flag starts true
 * through the instance initializer, and instances are Serializable.
 */
package com.lorvelia.imageviewer.bean;

import java.io.Serializable;

/**
 * Image Info
 */
public class ImageInfo implements Serializable {
    private String originUrl;

    private float imageRatio;//image ratio (width/height)

    public boolean isSuceessFul;

    {
        isSuceessFul = true;
    }

    public ImageInfo() {
    }

    public ImageInfo(String originUrl) {

        this.originUrl = originUrl;
    }

    /**
     * Returns the same URL as getOriginUrl, so a thumbnail lookup resolves to the origin address.
     */
    public String getThumbnailUrl() {
        return originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }


    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "', originUrl='" + originUrl + '\'' +
                '}';
    }

    public float getImageRatio() {
        return imageRatio;
    }

    public void setImageRatio(float imageRatio) {
        this.imageRatio = imageRatio;
    }
}
