// Stand-in for DanmakuFlameMaster (not served), shrunk names: the draw handler, whose callback hears
// that the view is prepared (a()), that drawing finished (b()), that a danmaku shows, and the timer.
package master.flame.danmaku.a;

import master.flame.danmaku.danmaku.model.d;

public class c {
    public interface a {
        void a();

        void b();

        void a(d danmaku);

        void a(master.flame.danmaku.danmaku.model.f timer);
    }
}
