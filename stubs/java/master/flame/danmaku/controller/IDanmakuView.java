// Stand-in for DanmakuFlameMaster (master.flame.danmaku; its artifact is not served): the danmaku
// view. showFPS, enableDanmakuDrawingCache, setCallback, prepare(parser, context), start,
// addDanmaku, show/hide, release.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface IDanmakuView {
    void showFPS(boolean showFps);

    void enableDanmakuDrawingCache(boolean drawingCache);

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    void start();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku danmaku);

    void show();

    void hide();

    void release();
}
