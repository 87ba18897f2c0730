// Stand-in for the Polyv RTMP SDK (vendor repository only): the reason that the publishing view
// hands to IPolyvRTMPOnErrorListener.
package com.easefun.polyvsdk.rtmp.core.video;

public class PolyvRTMPErrorReason {
}
