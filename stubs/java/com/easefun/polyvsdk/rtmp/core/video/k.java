// Stand-in for the Polyv RTMP SDK (vendor repository only): the shrunk interface of the publishing
// view's microphone switch, which PolyvRTMPView implements.
package com.easefun.polyvsdk.rtmp.core.video;

public interface k {
    void a(boolean mute);
}
