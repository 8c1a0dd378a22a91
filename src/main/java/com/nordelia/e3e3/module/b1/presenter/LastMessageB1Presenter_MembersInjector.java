/*
 * Fills the five injected fields of an already constructed LastMessageB1Presenter. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter. The
 * factory also calls these setters directly. Each setter assigns a package-private field, which is
 * why this class has to sit in the presenter's package.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only sets fields: building the presenter and supplying its model and view happen elsewhere.
 */
public final class LastMessageB1Presenter_MembersInjector implements MembersInjector<LastMessageB1Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LastMessageB1Adapter> mAdapterProvider;

  /**
   * Keeps the providers without calling them; values are fetched anew on each injectMembers call.
   */
  public LastMessageB1Presenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LastMessageB1Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    return new LastMessageB1Presenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LastMessageB1Presenter instance) {
    // Every call asks each provider again, so injecting the same instance twice can set different
    // objects if a provider returns new ones.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves the field null, and any earlier
   * value is overwritten.
   */
  public static void injectMErrorHandler(LastMessageB1Presenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LastMessageB1Presenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LastMessageB1Presenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LastMessageB1Presenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Replaces whatever adapter the instance already held; the presenter's click handling and list
   * updates then act on this new adapter.
   */
  public static void injectMAdapter(LastMessageB1Presenter instance,
      LastMessageB1Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
