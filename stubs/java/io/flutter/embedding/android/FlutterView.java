// Stand-in for Flutter's FlutterView (a renderer this project can't hold): a plain view that stands
// where Flutter would draw, and knows the engine it is attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine attachedEngine;

    public enum RenderMode {
        surface, texture, image
    }

    public FlutterView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextView label = new TextView(context);
        label.setText("Flutter");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        attachedEngine = flutterEngine;
    }

    public void detachFromFlutterEngine() {
        attachedEngine = null;
    }
}
