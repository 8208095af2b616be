// Stand-in for AMap search SDK error type (not available here): the result code of a search (1000 = success) and a failure.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The map server could not be reached or gave no usable answer. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1802;

    public AMapException(String message) {
        super(message);
    }
}
