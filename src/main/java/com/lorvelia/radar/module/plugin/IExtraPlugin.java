package com.lorvelia.radar.module.plugin;

/**
 * 用来与其他插件进行通信的扩展模块
 */
public interface IExtraPlugin extends IPlugin {

    /**
     * 获取模块名
     */
    String getName();
}
