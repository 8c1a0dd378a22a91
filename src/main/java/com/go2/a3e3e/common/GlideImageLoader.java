/*
 * Shows images through Glide in two ways: as the image picker's ImageLoader, and through static
 * helpers that load a path string into an ImageView with center-crop and a placeholder.
 * displayImage wraps the path in a file URI, so it expects a local filesystem path. The static
 * helpers pass the string straight to Glide. Preview display and cache clearing have empty bodies.
 */
package com.go2.a3e3e.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go2.a3e3e.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height arguments are ignored, because Glide sizes the load from the target
        // ImageView. default_image is shown while loading and also on failure.
        Glide.with(activity)                             //配置上下文
                .asDrawable()
                .load(Uri.fromFile(new File(path)))      //加载图片
                .apply(new RequestOptions()
                        .error(R.mipmap.default_image)
                        .placeholder(R.mipmap.default_image)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * The body is empty, so the preview ImageView is left unchanged.
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    /**
     * Nothing is cleared, so Glide's memory cache stays as it is.
     */
    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }


    /**
     * 使用Drawable
     */
    public static void loadDrawable(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .asDrawable()
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.public_loading_image)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Same as the three-argument form, but the caller supplies the placeholder resource id.
     */
    public static void loadDrawable(Context context, String path, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .asDrawable()
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(placeholderId)
                        .centerCrop())
                .into(imageView);
    }
    
    /**
     * Glide's default request type is Drawable, so this produces the same result as loadDrawable
     * without the explicit asDrawable call.
     */
    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.public_loading_image)
                        .centerCrop())
                .into(imageView);
    }

    public static void load(Context context, String path, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(placeholderId)
                        .centerCrop())
                .into(imageView);
    }


}
