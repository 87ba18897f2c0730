package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.libcore.utils.FCommonCallback;

/**
 * Prepares an image file for upload: the callback gets the path of the cropped copy.
 */
public interface FileUploader extends com.sd.lib.stream.FStream
{
    FileUploader DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(FileUploader.class);

    void crop(Activity activity, String path, FCommonCallback<String> callback);
}
