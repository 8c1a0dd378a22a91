/*
 * Produces MyBalanceB1Presenter objects for the balance component. create() stores six providers,
 * and each get() runs provideInstance. That method passes the model and view to the constructor,
 * then sets mErrorHandler, mApplication, mImageLoader and mAppManager through
 * MyBalanceB1Presenter_MembersInjector. The component wraps this factory in DoubleCheck, so there
 * provideInstance runs once per component. newMyBalanceB1Presenter is the path that sets no
 * fields.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, so a DoubleCheck wrapper can cache what get() returns.
 */
public final class MyBalanceB1Presenter_Factory implements Factory<MyBalanceB1Presenter> {
  /**
   * Only the first two providers reach the constructor, and the rest fill fields afterwards.
   */
  private final Provider<MyBalanceB1Contract.Model> modelProvider;

  private final Provider<MyBalanceB1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are stored as given, and no get() is called and no null is checked until a presenter
   * is requested.
   */
  public MyBalanceB1Presenter_Factory(
      Provider<MyBalanceB1Contract.Model> modelProvider,
      Provider<MyBalanceB1Contract.View> rootViewProvider,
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
  public MyBalanceB1Presenter get() {
    // Every call builds a new presenter and pulls a fresh value from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MyBalanceB1Presenter provideInstance(
      Provider<MyBalanceB1Contract.Model> modelProvider,
      Provider<MyBalanceB1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields are assigned only after construction, so the constructor cannot rely on any of them.
    MyBalanceB1Presenter instance = new MyBalanceB1Presenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is the field initData depends on, because initData passes it to
    // OnErrorConsumer. It is set here before the presenter leaves this method, and each of these
    // four provider calls happens once per presenter.
    MyBalanceB1Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyBalanceB1Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyBalanceB1Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyBalanceB1Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned with all four fields set, ready to be given to the activity.
    return instance;
  }

  /**
   * This only stores the providers. Nothing is resolved until get() is called.
   */
  public static MyBalanceB1Presenter_Factory create(
      Provider<MyBalanceB1Contract.Model> modelProvider,
      Provider<MyBalanceB1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyBalanceB1Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This skips field injection, so the handler, application, image loader and app manager stay
   * null.
   */
  public static MyBalanceB1Presenter newMyBalanceB1Presenter(
      MyBalanceB1Contract.Model model, MyBalanceB1Contract.View rootView) {
    return new MyBalanceB1Presenter(model, rootView);
  }
}
