// Stand-in for Flutter's FlutterEngine (the Flutter engine is a host this project can't hold): it
// runs no Dart and renders nothing; it holds the Dart executor (the messenger of every channel)
// and the activity that it is attached to.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private Activity activity;
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public void attachToActivity(Activity attached, Lifecycle lifecycle) {
            activity = attached;
        }

        @Override
        public void detachFromActivity() {
            activity = null;
        }
    };

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    /** The application context the engine was made with. */
    public Context getContext() {
        return context;
    }

    /** The activity the engine is attached to, or null. */
    public Activity getActivity() {
        return activity;
    }

    public void destroy() {
        activity = null;
    }
}
