// Stand-in for DanmakuFlameMaster (not served): a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<master.flame.danmaku.danmaku.model.BaseDanmaku> items = new ArrayList<>();

    @Override
    public void addItem(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        items.add(danmaku);
    }

    @Override
    public int size() {
        return items.size();
    }
}
