/*
 * Assigns the four injected fields of MyBalanceB1Presenter. An instance holds providers and fills
 * a presenter that was already built, through injectMembers. The static setters perform each
 * write, one field per setter.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBalanceB1Presenter_MembersInjector implements MembersInjector<MyBalanceB1Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers, and no lookups happen here.
   */
  public MyBalanceB1Presenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MyBalanceB1Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyBalanceB1Presenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each provider is queried once per call, and the fields do not depend on each other.
   */
  @Override
  public void injectMembers(MyBalanceB1Presenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * These static setters are shared with the factory, so both ways of injecting write the same
   * fields.
   */
  public static void injectMErrorHandler(MyBalanceB1Presenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct assignment with no null check, and the presenter's onDestroy later sets this same
    // field back to null. It compiles only while the field is non-private and the presenter stays
    // in this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MyBalanceB1Presenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MyBalanceB1Presenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MyBalanceB1Presenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
