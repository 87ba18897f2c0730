// Stand-in for DanmakuFlameMaster (not served): the cache stuffer that measures and draws a danmaku,
// and its proxy, told before a danmaku is drawn (prepareDrawing) and when it is released
// (releaseResource).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public interface Proxy {
        void releaseResource(BaseDanmaku danmaku);

        void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);
    }

    /** Draws what lies behind the danmaku's text, whose box starts at left, top. */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }
}
