// Stand-in for Tencent LiteAV (com.tencent.rtmp, not served): the SDK's log output.
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    void OnLog(int level, String module, String log);
}
