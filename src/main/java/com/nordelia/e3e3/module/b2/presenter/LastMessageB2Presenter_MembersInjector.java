/*
 * Fills the five injected fields of a LastMessageB2Presenter that already exists. injectMembers
 * takes one value from each provider and passes it to a static helper that assigns the matching
 * field. LastMessageB2Presenter_Factory also calls these helpers directly, which is why they take
 * a value rather than a provider. The helpers write the presenter's package-private fields
 * directly, so this class has to stay in the presenter's package.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LastMessageB2Presenter_MembersInjector
    implements MembersInjector<LastMessageB2Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LastMessageB2Adapter> mAdapterProvider;

  /**
   * The providers are kept rather than their values, so each injectMembers call fetches whatever
   * instances the providers hand out at that moment.
   */
  public LastMessageB2Presenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LastMessageB2Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    return new LastMessageB2Presenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(LastMessageB2Presenter instance) {
    // Every call overwrites all five fields. Injecting the same presenter twice replaces its
    // adapter and other dependencies with the providers' next values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each helper is a plain assignment with no null check, so a null passed in is stored as is.
   */
  public static void injectMErrorHandler(
      LastMessageB2Presenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LastMessageB2Presenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LastMessageB2Presenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LastMessageB2Presenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(
      LastMessageB2Presenter instance, LastMessageB2Adapter mAdapter) {
    // This is the field that initData, getB2LastMessage and onDestroy dereference, so the
    // presenter cannot be used before this assignment.
    instance.mAdapter = mAdapter;
  }
}
