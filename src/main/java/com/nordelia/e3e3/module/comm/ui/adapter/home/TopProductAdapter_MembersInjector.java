/*
 * Sets the image loader field on an existing TopProductAdapter, taking a fresh value from the
 * provider on each injectMembers call. The static injectMImageLoader lets the factory assign a
 * loader it already holds.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProductAdapter_MembersInjector implements MembersInjector<TopProductAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public TopProductAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<TopProductAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new TopProductAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(TopProductAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(TopProductAdapter instance, ImageLoader mImageLoader) {
    // Writes the package-private field directly, which works only because this class shares the
    // adapter's package.
    instance.mImageLoader = mImageLoader;
  }
}
