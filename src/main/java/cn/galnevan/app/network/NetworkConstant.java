/*
 * Reads two strings from this application's manifest meta-data: the base URL under key adurl and
 * the app token under apptoken.
 */
package cn.galnevan.app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class NetworkConstant {

    public static String getBaseUrl(Context context) {
        String url = "";

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Any exception, including a missing meta-data bundle, leaves the empty string. A
            // bundle without the key gives null instead.
            url = appInfo.metaData.getString("adurl");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return url;
    }

    public static String getToken(Context context) {
        String token = "";

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            token = appInfo.metaData.getString("apptoken");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return token;
    }
}
