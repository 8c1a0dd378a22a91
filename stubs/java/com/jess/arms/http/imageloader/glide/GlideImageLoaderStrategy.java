// Stand-in for MVPArms' com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy: loads the
// URL into the ImageView with the served Glide, the placeholder shown until it arrives and on
// error, cropped to a circle when asked. Requests are made on the
// Application's context so that they need no support-fragment lifecycle.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            // Handed over as a Drawable: Glide's own loading of resource ids goes through
            // appcompat's ContextThemeWrapper/AppCompatResources.
            Drawable placeholder = ctx.getResources().getDrawable(config.getPlaceholder(), ctx.getTheme());
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (config.isCircle()) {
            options = options.circleCrop();
        }
        Glide.with(ctx.getApplicationContext()).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
