package com.torvivo.busapp.framework.cordova;

/**
 * cn.galnevan.app.cordova.GalneVanCordovaPlugin 的 App 侧名称：实现 PersonalPlugin 的插件启动时注册其 action
 */
public abstract class GalneVanCordovaPlugin extends cn.galnevan.app.cordova.GalneVanCordovaPlugin {

    @Override
    protected void pluginInitialize() {
        if (this instanceof PersonalPlugin) {
            ((PersonalPlugin) this).personalPlugin();
        }
    }
}
