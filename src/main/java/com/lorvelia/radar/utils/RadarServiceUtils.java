/*
 * Reads and writes fields of the ListPlugin registered in ComponentRegistry, looking it up anew on
 * every call. When no ListPlugin is registered, the getters fall back to null or an empty list and
 * setValue does nothing.
 */
package com.lorvelia.radar.utils;

import com.lorvelia.radar.module.plugin.ModuleComponent;
import com.lorvelia.radar.module.plugin.ListPlugin;
import com.lorvelia.radar.module.plugin.registry.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;

public class RadarServiceUtils {
    public static String getValue() {
        // The instanceof check also covers a null lookup result, since null is never an instance
        // of any type.
        ModuleComponent component = ComponentRegistry.getInstance().getPlugin(ListPlugin.class);
        if (component instanceof ListPlugin) {
            return ((ListPlugin) component).getLabel();
        }
        return null;
    }

    public static List<String> getValues() {
        List<String> datas = new ArrayList<>();
        ModuleComponent component = ComponentRegistry.getInstance().getPlugin(ListPlugin.class);
        if (component instanceof ListPlugin) {
            // The fresh empty list is only the fallback; when the plugin exists, its getTags
            // result is returned instead.
            datas = ((ListPlugin) component).getTags();
        }
        return datas;
    }

    public static String getAlternateValue() {
        ModuleComponent component = ComponentRegistry.getInstance().getPlugin(ListPlugin.class);
        if (component instanceof ListPlugin) {
            return ((ListPlugin) component).getSummary();
        }
        return null;
    }

    public static void setValue(String value){
        ModuleComponent component = ComponentRegistry.getInstance().getPlugin(ListPlugin.class);
        if (component instanceof ListPlugin) {
            ((ListPlugin) component).setLabel(value);
        }
    }
}
