/*
 * Holds the app's single Dart-facing method channel in a static singleton. startWithFlutterEngine
 * binds the channel named "com.lorvelia.tubusiness" to an engine and routes each incoming call, by
 * method name, to a handler from TBMethodHandlerFactory. The static invokeMethod overloads send
 * calls from native code to Dart. Calls to Dart made before startWithFlutterEngine has run are
 * silently dropped, so native events need the engine configured first.
 */
package com.lorvelia.tubusiness.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvelia.tubusiness.handler.base.TBMethodHandlerFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TBMainMethodChannel {
    private FlutterEngine _flutterEngine;
    private MethodChannel _methodChannel;
    private static TBMainMethodChannel instance = new TBMainMethodChannel();

    public static void startWithFlutterEngine(FlutterEngine flutterEngine){
        TBMainMethodChannel flutterMethodChannel = getInstance();
        flutterMethodChannel._flutterEngine = flutterEngine;
        // Calling this again replaces the stored channel and its handler, so the most recently
        // started engine receives later native calls.
        flutterMethodChannel._methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "com.lorvelia.tubusiness");
        flutterMethodChannel._methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                // The factory chooses the handler from call.method alone; the arguments and result
                // pass through untouched, so replying to Dart is left to the chosen handler.
                TBMethodHandlerFactory.handlerWithMethod(call.method).onMethodCall(call, result);
            }
        });
    }

    public static TBMainMethodChannel getInstance(){
        return instance;
    }

    public static void invokeMethod(String methodName, Object arguments){
        // Passing a null result means any reply from Dart is ignored.
        invokeMethod(methodName, arguments, null);
    }

    public static void invokeMethod(String methodName, @Nullable Object arguments, MethodChannel.Result result){
        // Until startWithFlutterEngine has stored a channel, the call is dropped with no error and
        // no reply.
        if(getInstance()._methodChannel == null){
            return;
        }
        getInstance()._methodChannel.invokeMethod(methodName, arguments, result);
    }
}
