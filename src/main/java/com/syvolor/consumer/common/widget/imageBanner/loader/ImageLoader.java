/*
 * Abstract base that subclasses complete by implementing displayImage; createImageView is the
 * shared default and may be overridden.
 */
package com.syvolor.consumer.common.widget.imageBanner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图加载：Banner 为每页创建 ImageView 并交给 displayImage 加载 path（图片地址）
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Fills the whole view and crops any overflow, whatever the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
