/*
 * Forwards the exit-app request to the application object's exitApp.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.module.common.stream.ComStreamExitApp;
import com.raltedex.module_common.app.App;
import com.sd.lib.stream.FStream;

public class ComStreamExitAppImpl implements ComStreamExitApp
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void comExitApp()
    {
        App.getRaltedexApp().exitApp();
    }
}
