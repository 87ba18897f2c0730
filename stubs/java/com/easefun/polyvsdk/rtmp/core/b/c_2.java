// Stand-in for the Polyv RTMP SDK (vendor repository only, shrunk names): the publishing settings of
// a channel (its id, stream name and a spare value), kept for the publishing view.
package com.easefun.polyvsdk.rtmp.core.b;

public class c_2 {
    private String channelId;
    private String stream;
    private String extra;

    public void a(String channelId, String stream, String extra) {
        this.channelId = channelId;
        this.stream = stream;
        this.extra = extra;
    }

    public String getChannelId() {
        return channelId;
    }
}
