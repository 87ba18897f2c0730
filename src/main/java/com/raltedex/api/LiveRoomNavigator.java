/*
 * Declares navigation, keyed by room id, to a live room page and to the live-creation page,
 * through the shared api proxy.
 */
package com.raltedex.api;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface LiveRoomNavigator extends FStream {
    LiveRoomNavigator api = new FStream.ProxyBuilder().build(LiveRoomNavigator.class);

    void openPage(Activity activity, String roomId);

    /**
     * Opens the page that creates a live.
     */
    void openCreateLive(Activity activity, String roomId);
}
