// Stand-in for DanmakuFlameMaster (not served), shrunk names: the settings of a danmaku view (style,
// merging, speed, text scale, stuffer and its proxy, maximum lines, overlapping) and its factory (u).
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuContext {
    public final Factory u = new Factory();
    public int style;
    public float[] styleValues;
    public boolean duplicateMerging;
    public float scrollSpeedFactor = 1f;
    public float textScale = 1f;
    public BaseCacheStuffer stuffer;
    public BaseCacheStuffer.Proxy proxy;
    public final Map<Integer, Integer> maxLines = new HashMap<>();
    public final Map<Integer, Boolean> overlapping = new HashMap<>();

    public static DanmakuContext a() {
        return new DanmakuContext();
    }

    public DanmakuContext a(int style, float... values) {
        this.style = style;
        this.styleValues = values;
        return this;
    }

    public DanmakuContext h(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext c(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext b(float scale) {
        textScale = scale;
        return this;
    }

    public DanmakuContext a(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.stuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    public DanmakuContext a(Map<Integer, Integer> maxLines) {
        this.maxLines.putAll(maxLines);
        return this;
    }

    public DanmakuContext c(Map<Integer, Boolean> overlapping) {
        this.overlapping.putAll(overlapping);
        return this;
    }

    public static class Factory {
        public BaseDanmaku a(int type) {
            return new BaseDanmaku(type);
        }
    }
}
