/*
 * Base for plugins shown as a list entry with label, tags and summary. Unless a subclass overrides
 * getPluginName, all subclasses share one name, so ComponentRegistry keeps only the first one
 * added.
 */
package com.lorvelia.radar.module.plugin;

import java.util.List;

public abstract class ListPlugin implements Plugin {

    @Override
    public String getPluginName() {
        return ListPlugin.class.getName();
    }

    public abstract String getLabel();

    public abstract void setLabel(String label);

    public abstract List<String> getTags();

    public abstract String getSummary();
}
