/*
 * Builds MessageListB1Presenter instances from seven providers: the model and view go to the
 * constructor, and five more fill the injected fields. get delegates to provideInstance, which
 * constructs the presenter first and then sets each field through the static setters of
 * MessageListB1Presenter_MembersInjector. create only wraps a set of providers in a new factory.
 * newMessageListB1Presenter constructs a presenter and leaves its fields unset.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call produces a new presenter. Whether the adapter or the helpers are shared between
 * presenters depends on what each provider returns.
 */
public final class MessageListB1Presenter_Factory implements Factory<MessageListB1Presenter> {
  /**
   * The model and view providers are the only ones passed to the constructor; the remaining five
   * are used for field assignment.
   */
  private final Provider<MessageListB1Contract.Model> modelProvider;

  private final Provider<MessageListB1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<MessageListB1Adapter> mAdapterProvider;

  /**
   * Stores the seven providers without calling them, so no object is created before get.
   */
  public MessageListB1Presenter_Factory(
      Provider<MessageListB1Contract.Model> modelProvider,
      Provider<MessageListB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB1Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public MessageListB1Presenter get() {
    // All seven stored providers are forwarded in the parameter order that provideInstance
    // declares.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static MessageListB1Presenter provideInstance(
      Provider<MessageListB1Contract.Model> modelProvider,
      Provider<MessageListB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB1Adapter> mAdapterProvider) {
    // The presenter is constructed before any setter runs, because field assignment needs an
    // existing instance. Each provider is asked for exactly one value per presenter.
    MessageListB1Presenter instance =
        new MessageListB1Presenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, application, image loader, app manager, adapter. Every setter
    // only assigns, so the order does not affect the finished presenter.
    MessageListB1Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MessageListB1Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MessageListB1Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MessageListB1Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MessageListB1Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a factory without calling any of them.
   */
  public static MessageListB1Presenter_Factory create(
      Provider<MessageListB1Contract.Model> modelProvider,
      Provider<MessageListB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageListB1Adapter> mAdapterProvider) {
    return new MessageListB1Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter with only its model and view set. Its five injected fields, including the
   * adapter that getMessageList uses, stay null until something assigns them.
   */
  public static MessageListB1Presenter newMessageListB1Presenter(
      MessageListB1Contract.Model model, MessageListB1Contract.View rootView) {
    return new MessageListB1Presenter(model, rootView);
  }
}
