/*
 * Builds MessageListB2Presenter instances for Dagger from seven providers. The model and view are
 * passed to the constructor, and the other five dependencies are then assigned to the presenter's
 * fields through the static helpers of MessageListB2Presenter_MembersInjector. get delegates to
 * provideInstance, create only packs the providers into a new factory, and
 * newMessageListB2Presenter constructs a presenter without field injection. No presenter is cached
 * here, so every get call returns a fresh one.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageListB2Presenter_Factory implements Factory<MessageListB2Presenter> {
  /**
   * The providers are kept untouched, so no dependency is looked up before a presenter is
   * requested.
   */
  private final Provider<MessageListB2Contract.Model> modelProvider;

  private final Provider<MessageListB2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<MessageListB2Adapter> mAdapterProvider;

  public MessageListB2Presenter_Factory(
      Provider<MessageListB2Contract.Model> modelProvider,
      Provider<MessageListB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB2Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public MessageListB2Presenter get() {
    // Each call pulls a new value from every provider, so any sharing of the adapter or other
    // dependencies between presenters comes from the providers' own scoping.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  public static MessageListB2Presenter provideInstance(
      Provider<MessageListB2Contract.Model> modelProvider,
      Provider<MessageListB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB2Adapter> mAdapterProvider) {
    // The instance must exist before fields can be set. The fields are then filled in this order:
    // error handler, application, image loader, app manager, adapter.
    MessageListB2Presenter instance =
        new MessageListB2Presenter(modelProvider.get(), rootViewProvider.get());
    MessageListB2Presenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MessageListB2Presenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    MessageListB2Presenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    MessageListB2Presenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // mAdapter stays null until this last step, so the presenter is only ready for init once
    // provideInstance returns.
    MessageListB2Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved until get.
   */
  public static MessageListB2Presenter_Factory create(
      Provider<MessageListB2Contract.Model> modelProvider,
      Provider<MessageListB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB2Adapter> mAdapterProvider) {
    return new MessageListB2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Returns a presenter whose five injected fields are all null. They must be filled, for example
   * through MessageListB2Presenter_MembersInjector.injectMembers, before init or getMessageList
   * dereferences them.
   */
  public static MessageListB2Presenter newMessageListB2Presenter(
      MessageListB2Contract.Model model, MessageListB2Contract.View rootView) {
    return new MessageListB2Presenter(model, rootView);
  }
}
