package pl.droidsonroids.gif;

/**
 * Stand-in for android-gif-drawable's AnimationListener: told at the end of each loop.
 */
public interface AnimationListener {

    void onAnimationCompleted(int loopNumber);
}
