/*
 * Supplies ListAdapter instances. get and provideInstance build a fresh adapter on each call and
 * set its image loader from the held provider, while newListAdapter only constructs one and leaves
 * the image loader unset.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListAdapter_Factory implements Factory<ListAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ListAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public ListAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static ListAdapter provideInstance(
      Provider<ImageLoader> mImageLoaderProvider) {
    // The adapter must be constructed first because the image loader is a field that is set
    // afterwards through ListAdapter_MembersInjector.
    ListAdapter instance = new ListAdapter();
    ListAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static ListAdapter_Factory create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ListAdapter_Factory(mImageLoaderProvider);
  }

  public static ListAdapter newListAdapter() {
    return new ListAdapter();
  }
}
