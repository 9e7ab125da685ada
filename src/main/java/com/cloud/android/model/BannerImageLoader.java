/*
 * Connects the banner library's image-loader hook to this app's ImageLoader and center-crops each
 * banner image.
 */
package com.cloud.android.model;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图片加载
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path must be a String URL; any other object type fails this cast.
        app.core.common.util.ImageLoader.getInstance().load(imageView, (String) path);
    }
}
