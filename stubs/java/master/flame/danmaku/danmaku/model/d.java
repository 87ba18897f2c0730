// Stand-in for DanmakuFlameMaster (not served), shrunk names: one danmaku, with its text (m),
// padding (x), priority (y), text size (v), text colour (q), type and time (d(time)).
package master.flame.danmaku.danmaku.model;

public class d {
    public final int type;
    public CharSequence m;
    public int x;
    public int y;
    public float v;
    public int q;
    private long time;

    public d(int type) {
        this.type = type;
    }

    public void d(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
