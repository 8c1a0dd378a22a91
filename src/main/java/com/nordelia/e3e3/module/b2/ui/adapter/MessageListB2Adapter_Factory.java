/*
 * Dagger factory that builds the adapter and then fills its ImageLoader field, because that
 * dependency is field-injected rather than passed to the constructor.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListB2Adapter_Factory implements Factory<MessageListB2Adapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MessageListB2Adapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public MessageListB2Adapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static MessageListB2Adapter provideInstance(
      Provider<ImageLoader> mImageLoaderProvider) {
    MessageListB2Adapter instance = new MessageListB2Adapter();
    // Injection happens before the instance is returned, so adapters from get() are ready to bind
    // avatar rows.
    MessageListB2Adapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static MessageListB2Adapter_Factory create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new MessageListB2Adapter_Factory(mImageLoaderProvider);
  }

  /**
   * Returns an adapter with mImageLoader still null; the caller must inject it before a
   * non-official row is bound.
   */
  public static MessageListB2Adapter newMessageListB2Adapter() {
    return new MessageListB2Adapter();
  }
}
