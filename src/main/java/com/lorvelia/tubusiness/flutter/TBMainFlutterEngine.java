package com.lorvelia.tubusiness.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The one Flutter engine of the process: the main screen's fragment runs on it, so that the Dart
 * state and the channels outlive the fragment.
 */
public class TBMainFlutterEngine {

    private static FlutterEngine engine;

    /** Made on the first call, with the application context. */
    public static synchronized FlutterEngine shareEngine(Context context) {
        if (engine == null) {
            engine = new FlutterEngine(context.getApplicationContext());
        }
        return engine;
    }
}
