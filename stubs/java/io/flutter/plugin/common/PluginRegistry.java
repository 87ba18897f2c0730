// Stand-in for Flutter's PluginRegistry (the Flutter engine is a host this project can't hold).
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    interface Registrar {
        /** The activity the engine is attached to, or null. */
        Activity activity();

        /** The application context. */
        Context context();

        BinaryMessenger messenger();
    }

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
