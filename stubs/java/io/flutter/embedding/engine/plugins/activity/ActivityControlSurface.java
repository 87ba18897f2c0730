// Stand-in for Flutter's ActivityControlSurface (the Flutter engine is a host this project can't hold).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public interface ActivityControlSurface {
    void attachToActivity(Activity activity, Lifecycle lifecycle);

    void detachFromActivity();
}
