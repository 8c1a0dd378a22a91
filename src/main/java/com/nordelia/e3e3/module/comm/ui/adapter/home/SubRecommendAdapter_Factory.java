/*
 * Supplies SubRecommendAdapter instances for injection. get and provideInstance build a new
 * adapter on each call and set its mImageLoader from the provider through the members injector.
 * create only stores the provider, and newSubRecommendAdapter returns an adapter whose loader
 * stays null until it is injected.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubRecommendAdapter_Factory implements Factory<SubRecommendAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SubRecommendAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public SubRecommendAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static SubRecommendAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    SubRecommendAdapter instance = new SubRecommendAdapter();
    SubRecommendAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static SubRecommendAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new SubRecommendAdapter_Factory(mImageLoaderProvider);
  }

  public static SubRecommendAdapter newSubRecommendAdapter() {
    return new SubRecommendAdapter();
  }
}
