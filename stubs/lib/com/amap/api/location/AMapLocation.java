// Stand-in for AMap location SDK fix (not available here): an android Location with the SDK's error code and text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No position could be had: none was given to the run (see AMapLocationClient). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
