/*
 * Assigns the image loader to an existing SupplierHeaderAdapter. injectMembers pulls a value from
 * the provider on each call, while the static injectMImageLoader assigns a loader the caller
 * already holds, as the factory does.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.supplierhome;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierHeaderAdapter_MembersInjector implements MembersInjector<SupplierHeaderAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SupplierHeaderAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<SupplierHeaderAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new SupplierHeaderAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(SupplierHeaderAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(SupplierHeaderAdapter instance, ImageLoader mImageLoader) {
    // A direct field write, which works only because the field is package-private and this class
    // is in the same package.
    instance.mImageLoader = mImageLoader;
  }
}
