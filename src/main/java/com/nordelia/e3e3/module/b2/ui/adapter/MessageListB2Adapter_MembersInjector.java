/*
 * Dagger members injector that fills the adapter's ImageLoader field from a provider. The factory
 * calls the static helper for instances it builds.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListB2Adapter_MembersInjector implements MembersInjector<MessageListB2Adapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MessageListB2Adapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<MessageListB2Adapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new MessageListB2Adapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(MessageListB2Adapter instance) {
    // Takes a fresh get() from the provider on each call; whether that loader is shared depends on
    // the provider's scope.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so mImageLoader must stay non-private.
   */
  public static void injectMImageLoader(MessageListB2Adapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
