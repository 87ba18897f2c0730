// Stand-in for the Polyv RTMP SDK (vendor repository only, shrunk names): the listener of a channel
// login, told the live info of a channel on success or the failed response.
package com.easefun.polyvsdk.rtmp.core.a;

public interface a {
    void a(String[] liveInfo);

    void a(b response);
}
