package com.raltedex.api;

import android.app.Activity;

import com.sd.lib.e.c;

public interface LiveRoomNavigator extends c {
    LiveRoomNavigator api = new c.b().a(LiveRoomNavigator.class);

    void openPage(Activity activity, String roomId);

    /**
     * Opens the page that creates a live.
     */
    void openCreateLive(Activity activity, String roomId);
}
