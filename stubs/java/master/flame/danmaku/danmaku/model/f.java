// Stand-in for DanmakuFlameMaster (not served), shrunk names: the danmaku timer (milliseconds).
package master.flame.danmaku.danmaku.model;

public class f {
    public long currMillisecond;
}
