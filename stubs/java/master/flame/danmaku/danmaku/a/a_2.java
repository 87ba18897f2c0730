// Stand-in for DanmakuFlameMaster (not served), shrunk names: the parser of a danmaku source; a()
// parses it into the danmakus that the view starts with.
package master.flame.danmaku.danmaku.a;

import master.flame.danmaku.danmaku.model.m;

public abstract class a_2 {
    protected abstract m a();

    public m getDanmakus() {
        return a();
    }
}
