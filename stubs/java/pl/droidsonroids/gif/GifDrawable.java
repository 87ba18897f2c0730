package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is native: it shows the GIF's
 * first frame, which the platform decodes.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(File file) throws IOException {
        super(Resources.getSystem(), BitmapFactory.decodeFile(file.getPath()));
        if (getBitmap() == null) {
            throw new IOException("not an image: " + file);
        }
    }
}
