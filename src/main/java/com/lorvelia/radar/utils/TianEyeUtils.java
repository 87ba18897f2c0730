/*
 * Static helpers that look up the plugin registered for ITianEyePluginExtra in the SettingExtra
 * singleton and pass page uid, page stack and debug id calls on to it. The instanceof check also
 * filters out a null lookup. With no matching plugin, the getters return null or an empty list,
 * and setDebugId does nothing.
 */
package com.lorvelia.radar.utils;

import com.lorvelia.radar.module.plugin.IPlugin;
import com.lorvelia.radar.module.plugin.ITianEyePluginExtra;
import com.lorvelia.radar.module.plugin.extra.SettingExtra;

import java.util.ArrayList;
import java.util.List;

public class TianEyeUtils {

    public static String getPageUid() {
        IPlugin plugin = SettingExtra.getInstance().getPlugin(ITianEyePluginExtra.class);
        if (plugin instanceof ITianEyePluginExtra) {
            ITianEyePluginExtra iTianEyePluginExtra = (ITianEyePluginExtra) plugin;
            String pageUid = iTianEyePluginExtra.getPageUid();
            return pageUid;
        }
        return null;
    }

    public static List<String> getPageStack() {
        List<String> stack = new ArrayList<>();
        IPlugin plugin = SettingExtra.getInstance().getPlugin(ITianEyePluginExtra.class);
        if (plugin instanceof ITianEyePluginExtra) {
            ITianEyePluginExtra iTianEyePluginExtra = (ITianEyePluginExtra) plugin;
            // Replaces the default with whatever list the plugin returns; with no plugin, the new
            // empty ArrayList is returned.
            stack = iTianEyePluginExtra.getPageStack();
        }
        return stack;
    }

    public static String getDebugId() {
        IPlugin plugin = SettingExtra.getInstance().getPlugin(ITianEyePluginExtra.class);
        if (plugin instanceof ITianEyePluginExtra) {
            ITianEyePluginExtra iTianEyePluginExtra = (ITianEyePluginExtra) plugin;
            String debugId = iTianEyePluginExtra.getDebugId();
            return debugId;
        }
        return null;
    }

    public static void setDebugId(String debugId) {
        IPlugin plugin = SettingExtra.getInstance().getPlugin(ITianEyePluginExtra.class);
        if (plugin instanceof ITianEyePluginExtra) {
            ITianEyePluginExtra iTianEyePluginExtra = (ITianEyePluginExtra) plugin;
            // Without a registered plugin, the id is dropped and nothing signals this to the
            // caller.
            iTianEyePluginExtra.setDebugId(debugId);
        }
    }
}
