// Stand-in for the Polyv RTMP SDK (vendor repository only): the beauty filter under the shrunk name
// that some of the app's screens use.
package com.easefun.polyvsdk.rtmp.sopcast.m.a;

import android.content.Context;

import com.easefun.polyvsdk.rtmp.sopcast.video.effect.BeautyEffect;

public class a extends BeautyEffect {
    public a(Context context) {
        super(context);
    }
}
