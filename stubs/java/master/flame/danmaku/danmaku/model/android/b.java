// Stand-in for DanmakuFlameMaster (not served), shrunk names: the cache stuffer that measures and
// draws a danmaku, and its proxy (b.a), told before a danmaku is drawn and when it is released.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;

import master.flame.danmaku.danmaku.model.d;

public abstract class b {
    public interface a {
        void a(d danmaku);

        void a(d danmaku, boolean fromWorkerThread);
    }

    /** Draws what lies behind the danmaku's text, whose box starts at left, top. */
    public void drawBackground(d danmaku, Canvas canvas, float left, float top) {
    }
}
