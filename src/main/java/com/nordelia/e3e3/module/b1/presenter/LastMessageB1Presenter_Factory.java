/*
 * Builds LastMessageB1Presenter instances from seven providers: two feed the constructor and five
 * fill the injected fields. get delegates to provideInstance, which first constructs the presenter
 * with the model and the view. It then sets each field through the static setters of
 * LastMessageB1Presenter_MembersInjector. create only wraps a set of providers in a new factory.
 * newLastMessageB1Presenter constructs a presenter without filling any field.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new presenter through the constructor. Whether its dependencies are
 * shared between presenters depends on what each provider returns.
 */
public final class LastMessageB1Presenter_Factory implements Factory<LastMessageB1Presenter> {
  /**
   * Only the model and view providers go to the constructor; the other five providers serve field
   * injection.
   */
  private final Provider<LastMessageB1Contract.Model> modelProvider;

  private final Provider<LastMessageB1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LastMessageB1Adapter> mAdapterProvider;

  /**
   * Stores the providers without calling any of them, so nothing is created until get runs.
   */
  public LastMessageB1Presenter_Factory(
      Provider<LastMessageB1Contract.Model> modelProvider,
      Provider<LastMessageB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public LastMessageB1Presenter get() {
    // All seven stored providers are forwarded in the same order that provideInstance declares its
    // parameters.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static LastMessageB1Presenter provideInstance(
      Provider<LastMessageB1Contract.Model> modelProvider,
      Provider<LastMessageB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    // Construction has to come first, because the fields can only be set on an existing instance.
    // Each provider's get is called exactly once per presenter built here.
    LastMessageB1Presenter instance =
        new LastMessageB1Presenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager, adapter.
    // Each setter is a plain assignment that reads nothing, so the order does not change the
    // result.
    LastMessageB1Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LastMessageB1Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LastMessageB1Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LastMessageB1Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LastMessageB1Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a factory without calling any of them.
   */
  public static LastMessageB1Presenter_Factory create(
      Provider<LastMessageB1Contract.Model> modelProvider,
      Provider<LastMessageB1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    return new LastMessageB1Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from ready values and skips field injection, so its five injected fields
   * stay null until something assigns them.
   */
  public static LastMessageB1Presenter newLastMessageB1Presenter(
      LastMessageB1Contract.Model model, LastMessageB1Contract.View rootView) {
    return new LastMessageB1Presenter(model, rootView);
  }
}
