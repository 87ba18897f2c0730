package com.raltedex.live.module.common.stream;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Shows pictures full screen, starting at the given one.
 */
public interface PhotoViewer extends com.sd.lib.stream.FStream
{
    PhotoViewer DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(PhotoViewer.class);

    void showImages(Activity activity, ArrayList<String> imageList, int position);
}
