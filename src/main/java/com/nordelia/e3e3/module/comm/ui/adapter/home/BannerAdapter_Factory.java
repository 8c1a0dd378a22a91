/*
 * Builds BannerAdapter instances for dependency injection. get and provideInstance create a new
 * adapter on each call and set its image loader from the provider. newBannerAdapter only calls the
 * constructor and leaves imageLoader null until it is injected separately.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerAdapter_Factory implements Factory<BannerAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BannerAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public BannerAdapter get() {
    return provideInstance(imageLoaderProvider);
  }

  public static BannerAdapter provideInstance(Provider<ImageLoader> imageLoaderProvider) {
    BannerAdapter instance = new BannerAdapter();
    BannerAdapter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  public static BannerAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new BannerAdapter_Factory(imageLoaderProvider);
  }

  public static BannerAdapter newBannerAdapter() {
    return new BannerAdapter();
  }
}
