/*
 * Fills BannerAdapter's package-visible imageLoader field after construction. injectMembers pulls
 * a loader from the stored provider on each call, and the static injectImageLoader lets the
 * factory assign one directly. The adapter must be injected before it binds, since its image
 * callback uses that field.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerAdapter_MembersInjector implements MembersInjector<BannerAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BannerAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BannerAdapter> create(Provider<ImageLoader> imageLoaderProvider) {
    return new BannerAdapter_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BannerAdapter instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BannerAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
