// Stand-in for youth Banner (com.youth.banner.loader.ImageLoader): the Banner makes one ImageView
// per page and has the app's loader show that page's element in it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
