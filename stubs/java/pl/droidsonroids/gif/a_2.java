package pl.droidsonroids.gif;

/**
 * Stand-in for android-gif-drawable's AnimationListener under its shrunk name: a(loopNumber) is
 * told at the end of each loop.
 */
public interface a_2 {

    void a(int loopNumber);
}
