package com.raltedex.live.adapter;

import android.app.Activity;

/**
 * The nearby tab's other name for LiveRoomListAdapter (rooms with their distance).
 */
public class LiveTabNearbyAdapter extends LiveRoomListAdapter
{
    public LiveTabNearbyAdapter(Activity activity)
    {
        super(activity);
    }
}
