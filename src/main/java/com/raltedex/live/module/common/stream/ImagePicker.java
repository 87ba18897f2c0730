package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.libcore.utils.FCommonCallback;

/**
 * Lets the user take or choose a picture: the callback gets its path.
 */
public interface ImagePicker extends com.sd.lib.stream.FStream
{
    ImagePicker DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImagePicker.class);

    /** Asks the user for the camera or the album. */
    void pickImage(Activity activity, FCommonCallback<String> callback);

    void pickFromAlbum(Activity activity, FCommonCallback<String> callback);

    void pickFromCamera(Activity activity, FCommonCallback<String> callback);
}
