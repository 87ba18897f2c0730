package com.lorvelia.tubusiness.view;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * FlutterView 使用的渲染模式（texture），以及 FlutterView 与引擎之间的 attach、detach 辅助方法
 */
public class FlutterViewHelper {

    /**
     * Same texture mode that MainFlutterFragment's builder sets; keep both in sync.
     */
    public static FlutterView.RenderMode renderMode() {
        return FlutterView.RenderMode.texture;
    }

    /**
     * 将 FlutterView 绑定到引擎
     *
     * @param flutterView   view
     * @param flutterEngine engine
     */
    public static void attach(FlutterView flutterView, FlutterEngine flutterEngine) {
        flutterView.attachToFlutterEngine(flutterEngine);
        flutterEngine.f().b();
    }

    /**
     * 将 FlutterView 从引擎上解绑
     *
     * @param flutterView   view
     * @param flutterEngine engine
     */
    public static void detach(FlutterView flutterView, FlutterEngine flutterEngine) {
        flutterView.b();
        flutterEngine.f().a();
    }
}
