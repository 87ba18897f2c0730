/*
 * Extra-plugin contract for reading and setting a debug id, a page uid and a page stack. Its name
 * is this class's fully qualified name, which SettingExtra uses as its lookup key.
 */
package com.lorvelia.radar.module.plugin;

import java.util.List;

public abstract class ITianEyePluginExtra implements IExtraPlugin {

    public abstract void setDebugId(String sid);

    public abstract String getDebugId();

    public abstract String getPageUid();

    public abstract List<String> getPageStack();

    @Override
    public String getName() {
        return ITianEyePluginExtra.class.getName();
    }

}
