package com.torvivo.busapp.framework.cordova;

/**
 * 个性化插件：插件启动时调用 personalPlugin() 注册自己的 action
 */
public interface PersonalPlugin {

    void personalPlugin();
}
