// Stand-in for PictureSelector (com.luck.picture.lib, not available here): one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    /** The file's uri string. */
    public String getPath() {
        return path;
    }

    /** The file's absolute path. */
    public String getRealPath() {
        return realPath;
    }
}
