/*
 * Builds LastMessageB2Presenter instances for Dagger from seven providers. The model and view go
 * through the presenter's constructor, and the other five dependencies are then written into its
 * fields through the static helpers of LastMessageB2Presenter_MembersInjector. get delegates to
 * provideInstance, and create only wraps the providers into a new factory.
 * newLastMessageB2Presenter builds a presenter with no field injection at all. The factory keeps
 * only providers and no presenter, so every get call yields a new instance.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LastMessageB2Presenter_Factory implements Factory<LastMessageB2Presenter> {
  /**
   * The providers are stored as given and none is called here, so no dependency is resolved until
   * a presenter is requested.
   */
  private final Provider<LastMessageB2Contract.Model> modelProvider;

  private final Provider<LastMessageB2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LastMessageB2Adapter> mAdapterProvider;

  public LastMessageB2Presenter_Factory(
      Provider<LastMessageB2Contract.Model> modelProvider,
      Provider<LastMessageB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public LastMessageB2Presenter get() {
    // Each call asks every provider again, so whether two presenters share an adapter or error
    // handler depends on how those providers are scoped, not on this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  public static LastMessageB2Presenter provideInstance(
      Provider<LastMessageB2Contract.Model> modelProvider,
      Provider<LastMessageB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    // Construction has to come first because field injection needs an instance. The fields then
    // follow in this order: error handler, application, image loader, app manager, adapter.
    LastMessageB2Presenter instance =
        new LastMessageB2Presenter(modelProvider.get(), rootViewProvider.get());
    LastMessageB2Presenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LastMessageB2Presenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LastMessageB2Presenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LastMessageB2Presenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Until this last assignment the presenter's mAdapter is still null, so the presenter is only
    // usable once provideInstance returns.
    LastMessageB2Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers in a new factory; nothing is resolved until get.
   */
  public static LastMessageB2Presenter_Factory create(
      Provider<LastMessageB2Contract.Model> modelProvider,
      Provider<LastMessageB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    return new LastMessageB2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Returns a presenter whose five injected fields are all still null. They must be filled, for
   * example through LastMessageB2Presenter_MembersInjector.injectMembers, before initData or
   * getB2LastMessage dereferences them.
   */
  public static LastMessageB2Presenter newLastMessageB2Presenter(
      LastMessageB2Contract.Model model, LastMessageB2Contract.View rootView) {
    return new LastMessageB2Presenter(model, rootView);
  }
}
