// Stand-in for DanmakuFlameMaster (not served), shrunk names: a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.m;

public class d implements m {
    private final List<master.flame.danmaku.danmaku.model.d> items = new ArrayList<>();

    @Override
    public void a(master.flame.danmaku.danmaku.model.d danmaku) {
        items.add(danmaku);
    }

    @Override
    public int size() {
        return items.size();
    }
}
