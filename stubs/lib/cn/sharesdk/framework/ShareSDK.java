// Stand-in for ShareSDK (not available here): ShareSDK, hands out share platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
