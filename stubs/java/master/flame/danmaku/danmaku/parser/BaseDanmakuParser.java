// Stand-in for DanmakuFlameMaster (not served): the parser of a danmaku source; parse() parses it
// into the danmakus that the view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
