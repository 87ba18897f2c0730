package com.lorvelia.radar.module.plugin;

/**
 * 插件对外暴露的接口
 * please implements ISettingPlugin or IExtraPlugin
 */
public interface IPlugin {


}
