// Stand-in for MVPArms' com.jess.arms.http.imageloader.BaseImageLoaderStrategy: the image library
// behind ImageLoader.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
