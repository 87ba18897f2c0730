// Stand-in for Flutter's ShimPluginRegistry (the Flutter engine is a host this project can't hold):
// gives old-style plugins a registrar on the engine's messenger, context and attached activity.
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine flutterEngine;

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return flutterEngine.getActivity();
            }

            @Override
            public Context context() {
                return flutterEngine.getContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return flutterEngine.getDartExecutor();
            }
        };
    }
}
