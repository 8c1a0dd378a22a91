/*
 * Creates MyB1Presenter objects from six providers. The model and root view go into the
 * constructor, then the error handler, Application, image loader and app manager are written
 * through the static setters of MyB1Presenter_MembersInjector. create() stores the providers,
 * get() delegates to provideInstance, and newMyB1Presenter builds a presenter with only its
 * constructor arguments. Caching is left to the caller, and the component wraps this factory in
 * DoubleCheck.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyB1Presenter_Factory implements Factory<MyB1Presenter> {
  /**
   * The first two providers feed the constructor, and the other four feed field setters after
   * construction.
   */
  private final Provider<MyB1Contract.Model> modelProvider;

  private final Provider<MyB1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores each provider as given with no null check, so a null provider fails only when get()
   * reaches it.
   */
  public MyB1Presenter_Factory(
      Provider<MyB1Contract.Model> modelProvider,
      Provider<MyB1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MyB1Presenter get() {
    // Every call builds a new presenter and pulls a fresh value from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MyB1Presenter provideInstance(
      Provider<MyB1Contract.Model> modelProvider,
      Provider<MyB1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields are assigned only after construction, so the constructor cannot rely on any of them.
    MyB1Presenter instance = new MyB1Presenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called exactly once per presenter, in this order after the model
    // and view. For example, if the error handler provider is uncached, two calls to get() on this
    // factory yield two handlers, one per presenter.
    MyB1Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyB1Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyB1Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyB1Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The presenter is returned with all four fields set, so the caller has no injection step
    // left.
    return instance;
  }

  /**
   * This only stores the providers. Nothing is resolved until get() is called.
   */
  public static MyB1Presenter_Factory create(
      Provider<MyB1Contract.Model> modelProvider,
      Provider<MyB1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyB1Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This skips field injection, so the handler, application, image loader and app manager stay
   * null.
   */
  public static MyB1Presenter newMyB1Presenter(
      MyB1Contract.Model model, MyB1Contract.View rootView) {
    return new MyB1Presenter(model, rootView);
  }
}
