// Stand-in for the Polyv RTMP SDK's beauty filter (vendor repository only): a GPU effect, which
// this host can't run. It is the effect that PolyvRTMPView keeps and switches on or off.
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

import android.content.Context;

public class BeautyEffect {
    private final Context context;

    public BeautyEffect(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
