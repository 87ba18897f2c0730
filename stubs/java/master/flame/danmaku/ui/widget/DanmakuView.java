// Stand-in for DanmakuFlameMaster's view (not served): drawing scrolling danmakus is a renderer this
// host has none of. The view keeps its state: prepared from a parser and settings (it then tells its
// callback), started, shown or hidden, released, the danmakus added, and its clock (milliseconds
// since the start).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.a.c;
import master.flame.danmaku.a.f;
import master.flame.danmaku.danmaku.a.a_2;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.d;

public class DanmakuView extends View implements f {
    private c.a callback;
    private DanmakuContext context;
    private final List<d> danmakus = new ArrayList<>();
    private long startedAt = -1;
    private boolean shown = true;
    private boolean released;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void b(boolean showFps) {
    }

    @Override
    public void a(boolean drawingCache) {
    }

    @Override
    public void setCallback(c.a callback) {
        this.callback = callback;
    }

    @Override
    public void a(a_2 parser, DanmakuContext context) {
        this.context = context;
        parser.getDanmakus();
        if (callback != null) {
            post(() -> {
                if (!released && callback != null) {
                    callback.a();
                }
            });
        }
    }

    @Override
    public void e() {
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isStarted() {
        return startedAt >= 0 && !released;
    }

    @Override
    public long getCurrentTime() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    @Override
    public void a(d danmaku) {
        if (!released) {
            danmakus.add(danmaku);
            if (context != null && context.proxy != null) {
                context.proxy.a(danmaku);
            }
        }
    }

    public List<d> getDanmakus() {
        return danmakus;
    }

    @Override
    public void k() {
        shown = true;
    }

    @Override
    public void l() {
        shown = false;
    }

    public boolean isDanmakuShown() {
        return shown;
    }

    @Override
    public void i() {
        released = true;
        danmakus.clear();
    }
}
