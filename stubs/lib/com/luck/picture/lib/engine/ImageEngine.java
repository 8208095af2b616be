// Stand-in for PictureSelector (com.luck.picture.lib, not available here): the image loader of the gallery screen, which the stand-in does not have.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
