/*
 * Holds the base API addresses of the server environments, and maps an address back to a short
 * name per environment, such as a file name.
 */
package com.torvivo.app;

public class NetConstant {
    /**
     * 112环境
     */
    public static final String NET_API_112 = "http://203.0.113.10:7080/city-api/";

    /**
     * 60环境_dev
     */
    public static final String NET_API_60_DEV = "http://203.0.113.20:17080/city-api/";

    /**
     * 60环境_test
     */
    public static final String NET_API_60_TEST = "http://203.0.113.20:17080/test2-city-api/";

    /**
     * alpha环境
     */
    public static final String NET_API_ALPHA = "https://alpha.city.example/city-api/";

    /**
     * beta环境
     */
    public static final String NET_API_BETA = "https://beta.city.example/city-api/";

    /**
     * The argument must match one of the constants exactly, trailing slash included. A null
     * argument throws, because switching on a null String throws a NullPointerException.
     */
    public static String getApiFileName(String api) {
        // Any address that is not one of the five constants gets the beta name.
        String returnName = "api_beta";
        switch (api) {
            case NET_API_112:
                returnName = "api_112";
                break;
            case NET_API_60_DEV:
                returnName = "api_60_dev";
                break;
            case NET_API_60_TEST:
                returnName = "api_60_test";
                break;
            case NET_API_ALPHA:
                returnName = "api_alpha";
                break;
            case NET_API_BETA:
                returnName = "api_beta";
                break;
        }
        return returnName;
    }

}
