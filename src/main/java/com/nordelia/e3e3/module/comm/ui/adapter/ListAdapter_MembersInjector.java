/*
 * Sets ListAdapter's image-loader field on an existing instance. The value comes either from the
 * held provider through injectMembers, or is passed straight to the static injectMImageLoader.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListAdapter_MembersInjector implements MembersInjector<ListAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ListAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ListAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ListAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ListAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(ListAdapter instance, ImageLoader mImageLoader) {
    // Writes the package-visible field directly, so this class must stay in ListAdapter's package.
    instance.mImageLoader = mImageLoader;
  }
}
