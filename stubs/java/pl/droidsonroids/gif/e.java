package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GifDrawable under its shrunk name, with animation listeners (addAnimationListener).
 * It shows the first frame; while it runs, its listeners are told of each loop's end, a loop lasting
 * the sum of the GIF's frame delays (a delay of 0 counts as 100 ms, as browsers do).
 */
public class e extends GifDrawable {

    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long loopMillis;
    private int loopCount;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loopCount++;
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(loopCount);
            }
            if (isRunning()) {
                handler.postDelayed(this, loopMillis);
            }
        }
    };

    public e(File file) throws IOException {
        super(file);
        loopMillis = loopMillis(Files.readAllBytes(file.toPath()));
    }

    /** Sums the delays of the graphic control extensions (0x21 0xF9 0x04), in 1/100 s each. */
    private static long loopMillis(byte[] gif) {
        long total = 0;
        for (int i = 0; i + 5 < gif.length; i++) {
            if (gif[i] == 0x21 && gif[i + 1] == (byte) 0xF9 && gif[i + 2] == 4) {
                int delay = (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8;
                total += delay == 0 ? 100 : delay * 10L;
                i += 7;
            }
        }
        return total == 0 ? 100 : total;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        super.start();
        handler.removeCallbacks(loopEnd);
        if (isRunning()) {
            handler.postDelayed(loopEnd, loopMillis);
        }
    }

    @Override
    public void stop() {
        super.stop();
        handler.removeCallbacks(loopEnd);
    }
}
