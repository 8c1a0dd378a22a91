/*
 * Supplies GridAdapter instances for dependency injection. Each get or provideInstance call
 * constructs a new adapter and assigns its mImageLoader from the provider, while newGridAdapter
 * returns one with mImageLoader still null. create just wraps the provider, and nothing is cached.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridAdapter_Factory implements Factory<GridAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public GridAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public GridAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static GridAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    GridAdapter instance = new GridAdapter();
    GridAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static GridAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new GridAdapter_Factory(mImageLoaderProvider);
  }

  public static GridAdapter newGridAdapter() {
    return new GridAdapter();
  }
}
