/*
 * Fills the eight injected fields of an already built StoreHomePresenter from a fixed set of
 * providers. injectMembers asks each provider for one value, in the order error handler,
 * application, image loader, app manager, then header, filter, grid and list adapters, and passes
 * it to a matching static setter. Each setter writes the presenter field directly, so those fields
 * must be reachable from this package. The setters are public and static, so a caller can set any
 * single field without an injector instance.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, never resolved values, so one injector can serve many presenters, asking
 * the providers again on every injectMembers call.
 */
public final class StoreHomePresenter_MembersInjector implements MembersInjector<StoreHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SupplierHeaderAdapter> mHeaderAdapterProvider;

  private final Provider<SupplierFilterAdapter> mFilterAdapterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs, and a
   * null provider would only fail there.
   */
  public StoreHomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider, Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mHeaderAdapterProvider = mHeaderAdapterProvider;
    this.mFilterAdapterProvider = mFilterAdapterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  /**
   * Returns a new injector on every call; it keeps no cache.
   */
  public static MembersInjector<StoreHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider, Provider<ListAdapter> mListAdapterProvider) {
    return new StoreHomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mHeaderAdapterProvider, mFilterAdapterProvider, mGridAdapterProvider, mListAdapterProvider);
  }

  @Override
  public void injectMembers(StoreHomePresenter instance) {
    // Every get result is passed straight through, so whether this presenter gets its own adapters
    // or shares them with others depends on each provider's scope.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMHeaderAdapter(instance, mHeaderAdapterProvider.get());
    injectMFilterAdapter(instance, mFilterAdapterProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
  }

  /**
   * Assigns without a null check and replaces any earlier value; the other seven setters follow
   * the same pattern.
   */
  public static void injectMErrorHandler(StoreHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(StoreHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(StoreHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(StoreHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter setters take each adapter as given; nothing here links the adapters to each other
   * or to the presenter's view.
   */
  public static void injectMHeaderAdapter(StoreHomePresenter instance,
      SupplierHeaderAdapter mHeaderAdapter) {
    instance.mHeaderAdapter = mHeaderAdapter;
  }

  public static void injectMFilterAdapter(StoreHomePresenter instance,
      SupplierFilterAdapter mFilterAdapter) {
    instance.mFilterAdapter = mFilterAdapter;
  }

  public static void injectMGridAdapter(StoreHomePresenter instance, GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(StoreHomePresenter instance, ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }
}
