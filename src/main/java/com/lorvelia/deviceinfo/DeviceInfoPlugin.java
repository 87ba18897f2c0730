/*
 * Registers a method channel whose calls go to a DeviceInfoHandler built from the app context.
 * Setup runs through either the static Registrar path or the engine-attach callback, and the
 * handler is cleared on detach.
 */
package com.lorvelia.deviceinfo;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Flutter plugin exposing device information over a method channel.
 */
public class DeviceInfoPlugin implements FlutterPlugin {


    /**
     * Set by setupChannel and nulled by teardownChannel; teardown dereferences it, so it must
     * follow a setup.
     */
    MethodChannel channel;


    public static void register(PluginRegistry.Registrar registrar) {

        final DeviceInfoPlugin plugin = new DeviceInfoPlugin();
        plugin.setupChannel(registrar.messenger(), registrar.context());

    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {

        setupChannel(binding.getBinaryMessenger(), binding.getApplicationContext());
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        teardownChannel();
    }

    private void setupChannel(BinaryMessenger messenger, Context context) {
        channel = new MethodChannel(messenger, "plugins.to8to/device_info");
        // The handler receives the context together with its content resolver and package manager,
        // and answers every call on the channel.
        DeviceInfoHandler handler = new DeviceInfoHandler(context, context.getContentResolver(), context.getPackageManager());
        channel.setMethodCallHandler(handler);
    }
    private void teardownChannel() {
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
