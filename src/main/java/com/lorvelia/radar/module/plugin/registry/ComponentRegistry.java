/*
 * Process-wide registry of view components and plugins, created on first getInstance through a
 * holder class. View components are kept in an insertion-ordered list with no duplicates by
 * equals. Plugins are kept in a map by plugin name, where the first registration wins. Class
 * lookups use the class name as the key.
 */
package com.lorvelia.radar.module.plugin.registry;

import com.lorvelia.radar.module.plugin.ModuleComponent;
import com.lorvelia.radar.module.plugin.Plugin;
import com.lorvelia.radar.module.plugin.ViewComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    private static class SingletonHolder {
        static final ComponentRegistry INSTANCE = new ComponentRegistry();
    }

    public static ComponentRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<ViewComponent> components = new ArrayList<ViewComponent>();
    private final Map<String, ModuleComponent> plugins = new HashMap<String, ModuleComponent>();

    public void addComponent(ViewComponent viewComponent) {
        // contains compares with equals, so an equal component added again is ignored.
        if (!components.contains(viewComponent)) {
            components.add(viewComponent);
        }
    }

    public void addPlugin(Plugin plugin){
        final String name = plugin.getPluginName();
        // A later plugin with an existing name is dropped, not replaced.
        if(!plugins.containsKey(name)){
            plugins.put(name,plugin);
        }
    }

    public ModuleComponent getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Matches only when a plugin's name equals the class name; for example, ListPlugin subclasses
     * without their own name are found by getPlugin(ListPlugin.class).
     */
    public ModuleComponent getPlugin(Class clazz) {
        return plugins.get(clazz.getName());
    }

    /**
     * Returns the live list, so callers see and can change registry contents directly.
     */
    public List<ViewComponent> getComponents() {
        return components;
    }
}
