/*
 * Builds SupplierHeaderAdapter instances for Dagger. get and provideInstance construct the adapter
 * and then assign its image loader from the stored provider. newSupplierHeaderAdapter returns a
 * bare adapter whose image loader stays null until it is injected separately.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.supplierhome;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierHeaderAdapter_Factory implements Factory<SupplierHeaderAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SupplierHeaderAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public SupplierHeaderAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static SupplierHeaderAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    SupplierHeaderAdapter instance = new SupplierHeaderAdapter();
    // A loader is fetched from the provider for each adapter built, before the adapter is
    // returned.
    SupplierHeaderAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static SupplierHeaderAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new SupplierHeaderAdapter_Factory(mImageLoaderProvider);
  }

  public static SupplierHeaderAdapter newSupplierHeaderAdapter() {
    return new SupplierHeaderAdapter();
  }
}
