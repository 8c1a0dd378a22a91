/*
 * Builds TopProductAdapter instances for Dagger. get and provideInstance construct an adapter and
 * then set its image loader from the stored provider. newTopProductAdapter only constructs the
 * adapter and leaves the image loader unset.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductAdapter_Factory implements Factory<TopProductAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public TopProductAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public TopProductAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static TopProductAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    TopProductAdapter instance = new TopProductAdapter();
    // Field injection runs after construction, so the loader is in place before the adapter is
    // handed out.
    TopProductAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static TopProductAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new TopProductAdapter_Factory(mImageLoaderProvider);
  }

  public static TopProductAdapter newTopProductAdapter() {
    return new TopProductAdapter();
  }
}
