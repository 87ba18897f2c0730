// Stand-in for Tencent LiteAV (com.tencent.rtmp, not served): live player settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    int rtmpChannelType;

    public void setRtmpChannelType(int type) {
        rtmpChannelType = type;
    }
}
