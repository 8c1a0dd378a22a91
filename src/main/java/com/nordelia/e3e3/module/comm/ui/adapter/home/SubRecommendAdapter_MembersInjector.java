/*
 * Sets SubRecommendAdapter's package-visible mImageLoader once the adapter exists. injectMembers
 * asks the stored provider for a loader on each call, while the static injectMImageLoader takes a
 * ready loader and is the one the factory uses. Binding before either runs would use a null
 * loader.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubRecommendAdapter_MembersInjector implements MembersInjector<SubRecommendAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SubRecommendAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<SubRecommendAdapter> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new SubRecommendAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(SubRecommendAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(SubRecommendAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
