/*
 * A single shared Flutter fragment that renders through a texture and takes the cached "main"
 * engine from EngineProvider instead of creating its own. Its engine hook first registers the
 * generated plugins through a shim registry and then initializes FlutterChannelManager on that
 * engine, which lets the native channel handlers talk to Dart.
 */
package com.lorvelia.tubusiness.engine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvelia.tubusiness.channel.FlutterChannelManager;
import com.lorvelia.tubusiness.view.FlutterViewFragment;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.l;
import io.flutter.embedding.engine.FlutterEngine;

public class MainFlutterFragment extends FlutterViewFragment {

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public void a(@NonNull FlutterEngine engine) {
        // The super call runs first, so the engine setup of the base fragment is in place before
        // plugins and channels are added.
        super.a(engine);
        //注册原有的插件
        io.flutter.plugins.GeneratedPluginRegistrant.registerWith(new io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry(engine));
        // 初始化Channel
        FlutterChannelManager.init(engine);
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Every instance returns the engine cached under "main", so all instances share one
        // engine.
        return EngineProvider.getOrCreateEngine(context);
    }

    public static MainFlutterFragment instance;

    /**
     * Builds the fragment on the first call and keeps it in the public static field, which later
     * calls return.
     */
    public static MainFlutterFragment getInstance() {
        if (instance == null) {
            // The builder is given this subclass, so the fragment it creates is a
            // MainFlutterFragment and the cast-free assignment below holds.
            FlutterFragment.NewEngineFragmentBuilder withNewEngine = new FlutterFragment.NewEngineFragmentBuilder(MainFlutterFragment.class);
            MainFlutterFragment fragment = withNewEngine
                    .renderMode(FlutterView.RenderMode.texture)
                    .b();
            instance = fragment;
        }
        return instance;
    }

    @Nullable
    @Override
    public l a() {
        return null;
    }
}
