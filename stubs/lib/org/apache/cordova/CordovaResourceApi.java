// Stand-in for Apache Cordova (not available here): CordovaResourceApi, the kinds of uri and a resource opened for reading.
package org.apache.cordova;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

public class CordovaResourceApi {

    public static final String PLUGIN_URI_SCHEME = "cdvplugin";

    public static final int URI_TYPE_FILE = 0;
    public static final int URI_TYPE_ASSET = 1;
    public static final int URI_TYPE_CONTENT = 2;
    public static final int URI_TYPE_DATA = 4;
    public static final int URI_TYPE_HTTP = 5;
    public static final int URI_TYPE_HTTPS = 6;
    public static final int URI_TYPE_PLUGIN = 7;
    public static final int URI_TYPE_UNKNOWN = -1;

    public static int getUriType(Uri uri) {
        String scheme = uri.getScheme();
        // A uri with no scheme gives URI_TYPE_UNKNOWN here; Cordova's getUriType throws for such a
        // relative uri.
        if (scheme == null) {
            return URI_TYPE_UNKNOWN;
        }
        switch (scheme.toLowerCase()) {
            case "http":
                return URI_TYPE_HTTP;
            case "https":
                return URI_TYPE_HTTPS;
            case "content":
                return URI_TYPE_CONTENT;
            case "data":
                return URI_TYPE_DATA;
            case PLUGIN_URI_SCHEME:
                return URI_TYPE_PLUGIN;
            case "file":
                String path = uri.getPath();
                return path != null && path.startsWith("/android_asset/") ? URI_TYPE_ASSET : URI_TYPE_FILE;
            // android.resource uris land here; Cordova gives them URI_TYPE_RESOURCE (3), which
            // this stub lacks.
            default:
                return URI_TYPE_UNKNOWN;
        }
    }

    public static final class OpenForReadResult {
        public final Uri uri;
        public final InputStream inputStream;
        public final String mimeType;
        public final long length;
        public final AssetFileDescriptor assetFd;

        public OpenForReadResult(Uri uri, InputStream inputStream, String mimeType, long length,
                AssetFileDescriptor assetFd) {
            this.uri = uri;
            this.inputStream = inputStream;
            this.mimeType = mimeType;
            this.length = length;
            this.assetFd = assetFd;
        }
    }
}
