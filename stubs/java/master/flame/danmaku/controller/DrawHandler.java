// Stand-in for DanmakuFlameMaster (not served): the draw handler, whose callback hears that the view
// is prepared, that drawing finished, that a danmaku shows, and the timer.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void drawingFinished();

        void danmakuShown(BaseDanmaku danmaku);

        void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer);
    }
}
