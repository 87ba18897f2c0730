/*
 * Base module that stores the Application and listener given to init and forwards each collected
 * item to that listener. Before init, or with a null listener, onCollectData does nothing.
 */
package com.lorvelia.radar.module;

import android.app.Application;

public abstract class Module implements IModule, IModule.DataCollector {

    private Application application;
    private ModuleListener moduleListener;

    @Override
    public void init(Application application,ModuleListener listener) {
        this.application = application;
        this.moduleListener=listener;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public void onCollectData(CollectedData data) {
        if(moduleListener!=null){
            moduleListener.onDataCollected(data);
        }
    }
}
