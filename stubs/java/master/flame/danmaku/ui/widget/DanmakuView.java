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

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View implements IDanmakuView {
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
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
    public void showFPS(boolean showFps) {
    }

    @Override
    public void enableDanmakuDrawingCache(boolean drawingCache) {
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        parser.getDanmakus();
        if (callback != null) {
            post(() -> {
                if (!released && callback != null) {
                    callback.prepared();
                }
            });
        }
    }

    @Override
    public void start() {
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
    public void addDanmaku(BaseDanmaku danmaku) {
        if (!released) {
            danmakus.add(danmaku);
            if (context != null && context.proxy != null) {
                context.proxy.releaseResource(danmaku);
            }
        }
    }

    public List<BaseDanmaku> getDanmakus() {
        return danmakus;
    }

    @Override
    public void show() {
        shown = true;
    }

    @Override
    public void hide() {
        shown = false;
    }

    public boolean isDanmakuShown() {
        return shown;
    }

    @Override
    public void release() {
        released = true;
        danmakus.clear();
    }
}
