package com.lorvelia.tubusiness;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.api.LiveRoomNavigator;

/**
 * The app's side of LiveRoomNavigator: the anchor's live page (route /fan/creater/live). The
 * callers hand no room of their own (the host centre its button's id, the agreement page ""), so
 * the page opens on its pre-live screen, where the live is created.
 */
public class LiveRoomNavigatorImpl implements LiveRoomNavigator {

    @Override
    public void openPage(Activity activity, String roomId) {
        openCreateLive(activity, roomId);
    }

    @Override
    public void openCreateLive(Activity activity, String roomId) {
        ARouter.getInstance().build("/fan/creater/live").navigation(activity);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
        return null;
    }
}
