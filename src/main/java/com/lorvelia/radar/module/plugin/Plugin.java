/*
 * Plugin whose getPluginName value is its key in ComponentRegistry.
 */
package com.lorvelia.radar.module.plugin;

public interface Plugin extends ModuleComponent {
    String getPluginName();
}
