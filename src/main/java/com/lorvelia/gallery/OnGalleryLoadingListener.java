/*
 * Declares callbacks for the start of a load and for its success or failure.
 */
package com.lorvelia.gallery;

public interface OnGalleryLoadingListener {

    void onLoadingStart();

    void onLoadingSucceed();
    void onLoadingFail();
}
