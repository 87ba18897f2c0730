/*
 * Contract for modules: init receives the Application and listener, getName keys the module in
 * Radar's maps, and MODULE flags enable features.
 */
package com.lorvelia.radar.module;

import android.app.Application;

public interface IModule {

    public enum MODULE {
		FLAG_MODULE_COLLECT_WEBVIEW,
		FLAG_MODULE_COLLECT_NETWORK
	}

    void init(Application application,ModuleListener listener);

    String getName();

    Application getApplication();

    interface DataCollector {
		void onCollectData(CollectedData data);
	}
}
