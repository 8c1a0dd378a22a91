/*
 * Creates MainPresenter objects in two steps. The constructor receives the Model and View, and
 * provideInstance then sets the four injected fields through the static setters of
 * MainPresenter_MembersInjector. The factory keeps six providers and resolves them only inside
 * provideInstance, in this order: model, view, error handler, application, image loader, app
 * manager. newMainPresenter offers the first step alone.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * The first two providers feed the constructor and the remaining four feed the field setters.
   */
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept without a null check, so a missing one fails only when get() or
   * provideInstance asks it for a value.
   */
  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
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
  public MainPresenter get() {
    // Every call builds a new presenter and pulls a fresh value from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static so the same construction can run without a factory object, given the six providers.
   */
  public static MainPresenter provideInstance(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields are assigned only after construction, so the constructor cannot rely on any of them.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    // The setter order differs from the field declaration order, which is harmless since no setter
    // reads another field.
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Nothing beyond injection happens here; initData is not called, so the caller decides when
    // loading starts.
    return instance;
  }

  /**
   * This only stores the providers. Nothing is resolved until get() is called.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This skips field injection, so the handler, application, image loader and app manager stay
   * null.
   */
  public static MainPresenter newMainPresenter(
      MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
