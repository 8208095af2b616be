// Stand-in for PictureSelector (com.luck.picture.lib, not available here): the kinds of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
