/*
 * Assigns GridAdapter's mImageLoader after construction. injectMembers asks the stored provider
 * for a loader anew on each call, and the static injectMImageLoader, used by the factory, takes a
 * ready loader. Binding a product before either runs would reach a null loader.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridAdapter_MembersInjector implements MembersInjector<GridAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public GridAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<GridAdapter> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new GridAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(GridAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(GridAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
