// Stand-in for DanmakuFlameMaster (not served), shrunk names: a collection of danmakus.
package master.flame.danmaku.danmaku.model;

public interface m {
    void a(d danmaku);

    int size();
}
