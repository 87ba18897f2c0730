package com.lorvelia.tubusiness;

import android.app.Application;
import android.content.Intent;

import com.lorvelia.tubusiness.flutter.TBMainFlutterEngine;
import com.lorvelia.tubusiness.flutter.TBMainFlutterFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Dart side of the app: starts the launcher as Android does, then sends calls on the
 * main channel (or a plugin's) over the shared engine and keeps the calls that native code sends.
 */
public final class DartSide {
    static final String CHANNEL = "com.lorvelia.tubusiness";
    /** What call() gives when the native side never answered. */
    static final String NO_REPLY = "no reply";

    final ActivityController<EventFlutterActivity> launcher;
    /** The calls that native code sent to Dart on the main channel, oldest first. */
    final List<MethodCall> received = new ArrayList<>();

    public DartSide() {
        // The shared engine and fragment live as long as the process; each test is a new process.
        reset(TBMainFlutterEngine.class, "engine");
        TBMainFlutterFragment._shareInstance = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher = Robolectric.buildActivity(EventFlutterActivity.class, launch).setup();
        engine().getDartExecutor().setDartHandler(CHANNEL, (call, result) -> {
            received.add(call);
            result.success(null);
        });
    }

    FlutterEngine engine() {
        return TBMainFlutterEngine.shareEngine(RuntimeEnvironment.getApplication());
    }

    public Object call(String method, Object arguments) {
        return call(CHANNEL, method, arguments);
    }

    /** The reply: the value, "notImplemented", or "error <code>: <message>". */
    Object call(String channel, String method, Object arguments) {
        final Object[] reply = {NO_REPLY};
        engine().getDartExecutor().sendFromDart(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error " + code + ": " + message;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    /** The arguments of the last call that native code sent under this method name, or null. */
    Object lastReceived(String method) {
        Object arguments = null;
        for (MethodCall call : received) {
            if (call.method.equals(method)) {
                arguments = call.arguments;
            }
        }
        return arguments;
    }

    private static void reset(Class<?> holder, String field) {
        try {
            Field f = holder.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
