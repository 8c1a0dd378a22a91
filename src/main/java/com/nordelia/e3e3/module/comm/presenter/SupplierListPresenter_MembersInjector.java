/*
 * Sets the six injected fields of an existing SupplierListPresenter from stored providers.
 * injectMembers reads each provider once and passes the value to a static setter that assigns the
 * field directly, with no checks, replacing any earlier value. SupplierListPresenter_Factory calls
 * these same static setters right after construction, so both paths fill the fields the same way.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than values, so one injector can fill many presenters, asking the
 * providers again each time.
 */
public final class SupplierListPresenter_MembersInjector implements MembersInjector<SupplierListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SupplierAdapter> mAdapterProvider;

  private final Provider<SupplierTypeAdapter> mTypeAdapterProvider;

  /**
   * Only stores the providers; a null one fails only when injectMembers calls it.
   */
  public SupplierListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mTypeAdapterProvider = mTypeAdapterProvider;
  }

  /**
   * Same parameter order as the constructor, returning a new injector on each call.
   */
  public static MembersInjector<SupplierListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    return new SupplierListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mTypeAdapterProvider);
  }

  @Override
  public void injectMembers(SupplierListPresenter instance) {
    // The order here matches the factory's: error handler, application, image loader, app manager,
    // then the two adapters.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMTypeAdapter(instance, mTypeAdapterProvider.get());
  }

  /**
   * Public and static so the factory can set this field without creating an injector.
   */
  public static void injectMErrorHandler(SupplierListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SupplierListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SupplierListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SupplierListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * This is the adapter that the presenter's init wires its click handlers onto and that its
   * onDestroy clears and nulls.
   */
  public static void injectMAdapter(SupplierListPresenter instance, SupplierAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMTypeAdapter(SupplierListPresenter instance,
      SupplierTypeAdapter mTypeAdapter) {
    // Supplies the type tabs that the presenter's init hooks its tap handling onto.
    instance.mTypeAdapter = mTypeAdapter;
  }
}
