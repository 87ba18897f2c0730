/*
 * Keeps one FlutterEngine in FlutterEngineCache under the key "main". When the cache yields null,
 * a new engine is built from the given context, started and stored under that key, so later calls
 * get that same instance.
 */
package com.lorvelia.tubusiness.engine;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class EngineProvider {

    public static FlutterEngine getOrCreateEngine(Context context){
        FlutterEngine engine = FlutterEngineCache.a().b("main");

        if(engine == null){
            engine = new FlutterEngine(context);
            //执行默认的 Dart 入口
            engine.b().a(io.flutter.embedding.engine.a.a.b.a());

            FlutterEngineCache.a().put("main" ,engine );
        }

        return engine;
    }
}
