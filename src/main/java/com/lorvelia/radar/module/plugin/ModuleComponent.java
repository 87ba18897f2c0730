/*
 * Marker type shared by plugins and view components so ComponentRegistry can hold both.
 */
package com.lorvelia.radar.module.plugin;

public interface ModuleComponent {

}
