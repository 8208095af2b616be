/*
 * Checks whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException means the package is absent, so the method returns false.
 */
package cn.galnevan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统工具
 */
public class SystemUtil {

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
