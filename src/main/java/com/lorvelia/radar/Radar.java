/*
 * Central entry point for the debugging tool. Builder collects the Application, a listener, extra
 * modules, menu items, view components, plugins and enabled module flags; build() fills in
 * defaults and calls the constructor. The constructor initializes an optional RadarUI class by
 * reflection, merges modules, inserts menu items, initializes every module and loads the persisted
 * enabled flag. Building does not publish the instance: setDataHandler must be called first, and
 * until then getInstance throws.
 */
package com.lorvelia.radar;

import android.app.Application;
import android.util.SparseArray;

import com.lorvelia.radar.module.IModule;
import com.lorvelia.radar.module.ModuleListener;
import com.lorvelia.radar.module.NoOpModuleListener;
import com.lorvelia.radar.module.okhttp.OKHttpModule;
import com.lorvelia.radar.module.plugin.Plugin;
import com.lorvelia.radar.module.plugin.ViewComponent;
import com.lorvelia.radar.module.plugin.registry.ComponentRegistry;
import com.lorvelia.radar.ui.ActivityLifecycleTracker;
import com.lorvelia.radar.ui.group.GroupItem;
import com.lorvelia.radar.ui.menu.MenuManager;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.utils.ImageLoaderHolder;
import com.lorvelia.radar.utils.Logger;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Radar extends RadarBase {

    private static volatile Radar instance;
    /**
     * Keyed by name and preloaded with OKHttpModule under its class name; builder modules are
     * merged over it by putAll, so an equal key replaces the default.
     */
    private final Map<String, IModule> modules = new HashMap<String, IModule>() {
        {
            put(OKHttpModule.class.getName(), new OKHttpModule());
        }
    };
    private ModuleListener listener;
    /**
     * Loaded reflectively, so the UI part is optional at runtime.
     */
    private String radarUiClassName = "com.lorvelia.radar.RadarUI";

    private Radar(Builder builder) {
        application = builder.application;
        listener = builder.listener;

        // 尝试解析radarUi
        try {
            // Needs a public no-arg constructor; any failure, including a missing class or a
            // failed cast, is swallowed and Radar runs without UI.
            RadarBase radarUI = (RadarBase) Class.forName(radarUiClassName).newInstance();
            radarUI.init(builder);
        } catch (Exception ignored) {
        }

        modules.putAll(builder.modules);

        // Only items added at position 0 are used here; items at other positions stay in the
        // builder.
        List<GroupItem> items = builder.uiItems.get(0);
        if (items != null) {
            for (GroupItem item : items) {
                List<GroupItem> allMenus = MenuManager.getInstance().getAllMenus();
                // Each item goes just before the last menu entry, so [A, B, Last] plus X and Y
                // becomes [A, B, X, Y, Last]; the menu list must already hold at least one entry.
                allMenus.add(allMenus.size() - 1, item);
            }
        }

        // All modules share the same Application and listener; HashMap iteration gives no fixed
        // init order.
        for (IModule module : modules.values()) {
            module.init(application, listener);
        }
        // Hands over the builder's own set object, so later RadarSettings enable or disable calls
        // change that same set.
        RadarSettings.setEnabledModules(builder.enabledModules);
        RadarSettings.loadEnabled(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static Radar getInstance() {
        if (instance == null) {
            throw new RuntimeException("Radar not init");
        } else {
            return instance;
        }
    }

    public IModule getModule(String name) {
        return modules.get(name);
    }

    public IModule getModule(Class clazz) {
        return modules.get(clazz.getName());
    }


    /**
     * The first non-null Radar wins; later calls return the stored one. Passing null while unset
     * returns null.
     */
    public static Radar setDataHandler(final Radar radar) {
        synchronized (Radar.class) {
            if (instance == null) {
                instance = radar;
            }
        }
        return instance;
    }

    /**
     * Only installs the log delegate and is independent of building.
     */
    public static void init(Logger.LogDelegate logDelegate) {
        Logger.setDelegate(logDelegate);
    }

    public static void setImageLoader(ImageLoaderHolder.ImageLoader imageLoader) {
        ImageLoaderHolder.setImageLoader(imageLoader);
    }

    public static boolean isEnabled() {
        return RadarSettings.isEnabled();
    }

    /**
     * Updates both the in-memory flag and SharedPreferences through the Application from
     * RadarBase.
     */
    public void setEnabled(boolean enabled) {
        RadarSettings.saveEnabled(getContext(), enabled);
    }

    public static class Builder {
        protected Application application;
        protected ModuleListener listener;
        /**
         * Starts empty, so no module is enabled unless enableModule is called.
         */
        private EnumSet enabledModules = EnumSet.noneOf(IModule.MODULE.class);
        private final Map<String, IModule> modules = new HashMap<String, IModule>();
        private final SparseArray<List<GroupItem>> uiItems = new SparseArray<List<GroupItem>>(2);
        private final String[] classNames = {};

        public Builder(Application application) {
            BitmapUtils.checkNotNull(application, "application");
            this.application = application;
        }

        /**
         * The first module with a given getName() wins; later duplicates are ignored.
         */
        public Builder addModule(IModule module) {
            if (!modules.containsKey(module.getName())) {
                modules.put(module.getName(), module);
            }
            return this;
        }

        /**
         * Returns void, so it cannot be chained like the other builder calls.
         */
        public void setListener(ModuleListener listener) {
            this.listener = listener;
        }

        public void enableModule(IModule.MODULE module) {
            enabledModules.add(module);
        }

        public void disableModule(IModule.MODULE module) {
            enabledModules.remove(module);
        }

        /**
         * Registers in the global ComponentRegistry at once, not at build time.
         */
        public Builder addViewComponent(ViewComponent viewComponent) {
            ComponentRegistry.getInstance().addComponent(viewComponent);
            return this;
        }

        public Builder addPlugin(Plugin plugin) {
            ComponentRegistry.getInstance().addPlugin(plugin);
            return this;
        }

        /**
         * Items are grouped by position and kept in the order added.
         */
        public Builder addUiItem(int position, GroupItem item) {
            List<GroupItem> items = uiItems.get(position);
            if (items == null) {
                items = new ArrayList<GroupItem>();
                uiItems.put(position, items);
            }
            items.add(item);
            return this;
        }

        public Builder addUiItem(GroupItem item) {
            addUiItem(0, item);
            return this;
        }

        public Radar build() {
            if (listener == null) {
                // Guarantees modules receive a non-null listener.
                listener = new NoOpModuleListener();
            }

            // Each listed class is instantiated and added through addModule, skipping failures;
            // with the empty classNames array the loop runs zero times.
            for (String className : classNames) {
                try {
                    Class moduleClazz = Class.forName(className);
                    IModule module = (IModule) moduleClazz.newInstance();
                    addModule(module);
                } catch (Exception ignored) {
                }
            }

            return new Radar(this);
        }
    }
}
