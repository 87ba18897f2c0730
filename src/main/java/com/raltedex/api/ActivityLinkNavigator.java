/*
 * Declares the link-opening call, reached through the shared api proxy built by
 * FStream.ProxyBuilder.
 */
package com.raltedex.api;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface ActivityLinkNavigator extends FStream {
    ActivityLinkNavigator api = new FStream.ProxyBuilder().build(ActivityLinkNavigator.class);

    void openLink(Activity activity, String url);
}
