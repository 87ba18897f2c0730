package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

import com.lorvelia.qa_proxy_assistant.QaProxyAssistantPlugin;
import com.lorvelia.t_godeye.GodeyePlugin;
import com.lorvelia.t_device_info.DeviceInfoPlugin;
import com.lorvelia.t_log.TLogPlugin;

/**
 * Registers the Flutter plugins that the app holds, each on its own channel.
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(PluginRegistry registry) {
        QaProxyAssistantPlugin.registerWith(registry.registrarFor("com.lorvelia.qa_proxy_assistant.QaProxyAssistantPlugin"));
        DeviceInfoPlugin.registerWith(registry.registrarFor("com.lorvelia.t_device_info.DeviceInfoPlugin"));
        GodeyePlugin.registerWith(registry.registrarFor("com.lorvelia.t_godeye.GodeyePlugin"));
        TLogPlugin.registerWith(registry.registrarFor("com.lorvelia.t_log.TLogPlugin"));
        com.lorvelia.deviceinfo.DeviceInfoPlugin.register(registry.registrarFor("com.lorvelia.deviceinfo.DeviceInfoPlugin"));
    }
}
