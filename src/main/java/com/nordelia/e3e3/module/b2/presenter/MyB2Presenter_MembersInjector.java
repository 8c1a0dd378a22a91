/*
 * Fills the six @Inject fields of an already constructed MyB2Presenter from Dagger providers.
 * injectMembers asks each provider once and hands the value to a matching static setter. Each
 * setter assigns one field directly, which works because those fields are package-visible. The
 * same setters are used by MyB2Presenter_Factory, so both ways of building a presenter set the
 * fields in the same order.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyB2Presenter_MembersInjector implements MembersInjector<MyB2Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<MyB2Adapter> mMyB2AdapterProvider;

  private final Provider<GridAdapter> mAdapterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MyB2Presenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mMyB2AdapterProvider = mMyB2AdapterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyB2Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    return new MyB2Presenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mMyB2AdapterProvider,
        mAdapterProvider);
  }

  /**
   * Calls every provider each time it runs, so injecting twice can replace fields with new
   * instances if the providers are unscoped.
   */
  @Override
  public void injectMembers(MyB2Presenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMMyB2Adapter(instance, mMyB2AdapterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter overwrites its one field, accepts null and does no checking.
   */
  public static void injectMErrorHandler(MyB2Presenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MyB2Presenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MyB2Presenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MyB2Presenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMMyB2Adapter(MyB2Presenter instance, MyB2Adapter mMyB2Adapter) {
    instance.mMyB2Adapter = mMyB2Adapter;
  }

  public static void injectMAdapter(MyB2Presenter instance, GridAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
