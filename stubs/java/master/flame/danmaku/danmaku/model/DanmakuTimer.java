// Stand-in for DanmakuFlameMaster (not served): the danmaku timer (milliseconds).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
