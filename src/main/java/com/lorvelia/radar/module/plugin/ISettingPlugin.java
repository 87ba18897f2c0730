/*
 * Base for plugins that draw into a settings container: subclasses build their UI in onCreateView.
 * inflate attaches the given layout directly to the container, and LayoutInflater then returns the
 * container.
 */
package com.lorvelia.radar.module.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * 用来在设置页进行展示的插件模块
 */
public abstract class ISettingPlugin implements IPlugin {

    public abstract void onCreateView(ViewGroup container);

    public View inflate(@LayoutRes int layoutId, ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(layoutId, container, true);
    }
}
