/*
 * Supplies the Flutter screen as a lazily created, reused fragment that renders into a texture and
 * borrows the shared engine from TBMainFlutterEngine instead of owning one. When Flutter
 * configures that engine, the fragment registers the generated plugins and starts
 * TBMainMethodChannel on it, so the channel exists only after this fragment has been attached. The
 * engine outlives the fragment, and no splash screen is shown.
 */
package com.lorvelia.tubusiness.flutter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvelia.tubusiness.channel.TBMainMethodChannel;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class TBMainFlutterFragment extends FlutterFragment {

    public static TBMainFlutterFragment _shareInstance;

    public static TBMainFlutterFragment shareInstance(){
        // Built on the first call; every later call returns that same object.
        if(_shareInstance == null){
            _shareInstance = (TBMainFlutterFragment)
                    new NewEngineFragmentBuilder(TBMainFlutterFragment.class)
                            .renderMode(FlutterView.RenderMode.texture)
                            .build();
        }
        return _shareInstance;
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Returning an engine here makes FlutterFragment use it rather than create its own.
        return TBMainFlutterEngine.shareEngine(context);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // The shim lets plugins written against the older registrar interface register on this
        // engine.
        GeneratedPluginRegistrant.registerWith(new ShimPluginRegistry(flutterEngine));
        // From here on, native invokeMethod calls reach Dart; before this they are dropped.
        TBMainMethodChannel.startWithFlutterEngine(flutterEngine);
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // False keeps the shared engine running when this fragment is destroyed, so Dart state and
        // the channel survive.
        return false;
    }

    @Nullable
    @Override
    public SplashScreen provideSplashScreen() {
        // Null means no splash screen while the first Flutter frame loads.
        return null;
    }
}
