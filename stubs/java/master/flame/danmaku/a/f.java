// Stand-in for DanmakuFlameMaster (master.flame.danmaku; its artifact is not served), shrunk names as
// the app calls them: the danmaku view. b(fps shown), a(drawing cache), setCallback, a(parser,
// context) prepares, e() starts, a(danmaku) adds one, k()/l() show/hide, i() releases.
package master.flame.danmaku.a;

import master.flame.danmaku.danmaku.a.a_2;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.d;

public interface f {
    void b(boolean showFps);

    void a(boolean drawingCache);

    void setCallback(c.a callback);

    void a(a_2 parser, DanmakuContext context);

    void e();

    long getCurrentTime();

    void a(d danmaku);

    void k();

    void l();

    void i();
}
