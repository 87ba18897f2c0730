package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is native: it shows the GIF's
 * first frame, which the platform decodes. start and stop keep the play state; b(position) (seekTo)
 * stays on that frame; a() (recycle) frees it, and the drawable then draws nothing.
 */
public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running;
    private boolean recycled;

    public GifDrawable(File file) throws IOException {
        super(Resources.getSystem(), BitmapFactory.decodeFile(file.getPath()));
        if (getBitmap() == null) {
            throw new IOException("not an image: " + file);
        }
    }

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, BitmapFactory.decodeResource(res, id));
        if (getBitmap() == null) {
            throw new IOException("not an image: " + id);
        }
    }

    @Override
    public void start() {
        running = !recycled;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** seekTo: the first frame is the only one. */
    public void b(int position) {
        invalidateSelf();
    }

    /** recycle. */
    public void a() {
        running = false;
        recycled = true;
        getBitmap().recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            super.draw(canvas);
        }
    }
}
