// Stand-in for the youth banner library (com.youth.banner), which no registry here serves: makes
// each page's ImageView and shows the image of that page in it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
