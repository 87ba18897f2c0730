/*
 * Lazily created singleton holding two registries: an ordered list of settings plugins and a map
 * of extra plugins keyed by getName. Both add methods ignore duplicates, so the first plugin
 * registered under a given name stays.
 */
package com.lorvelia.radar.module.plugin.extra;

import com.lorvelia.radar.module.plugin.IExtraPlugin;
import com.lorvelia.radar.module.plugin.IPlugin;
import com.lorvelia.radar.module.plugin.ISettingPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 插件注册处, 可以进行插件间的通信处理
 */
public class SettingExtra {

    private List<ISettingPlugin> S_SETTING_PLUGINS = new ArrayList<>();
    private final Map<String, IPlugin> S_MODULES = new HashMap<>();

    public static SettingExtra getInstance() {
        return InnerHodler.INSTANCE;
    }

    public void addSettingPlugin(ISettingPlugin plugin) {
        if (!S_SETTING_PLUGINS.contains(plugin)) {
            S_SETTING_PLUGINS.add(plugin);
        }
    }

    public void addExtraPlugin(IExtraPlugin plugin) {
        String key = plugin.getName();
        // A later plugin whose getName equals an existing key is dropped, not swapped in.
        if (!S_MODULES.containsKey(key)) {
            S_MODULES.put(key, plugin);
        }
    }

    public IPlugin getPlugin(String key) {
        return S_MODULES.get(key);
    }

    public IPlugin getPlugin(Class c) {
        // Looks up by the class's fully qualified name, which is the key
        // ITianEyePluginExtra.getName yields for that class.
        return S_MODULES.get(c.getName());
    }

    public List<ISettingPlugin> getSettingPlugins() {
        return S_SETTING_PLUGINS;
    }

    private static class InnerHodler {
        static final SettingExtra INSTANCE = new SettingExtra();
    }
}
