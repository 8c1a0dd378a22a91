/*
 * Builds a StoreHomePresenter by passing the model and view to its constructor and then writing
 * the other eight dependencies straight into its fields. The factory keeps one provider per
 * dependency and queries each of them on every get(), so each call yields a new presenter holding
 * whatever values the providers return. provideInstance holds these steps so they can also run
 * with other providers, and every field write goes through a static method of
 * StoreHomePresenter_MembersInjector.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
  private final Provider<StoreHomeContract.Model> modelProvider;

  private final Provider<StoreHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SupplierHeaderAdapter> mHeaderAdapterProvider;

  private final Provider<SupplierFilterAdapter> mFilterAdapterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  /**
   * Providers are only stored here; none is queried until get() runs.
   */
  public StoreHomePresenter_Factory(
      Provider<StoreHomeContract.Model> modelProvider,
      Provider<StoreHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mHeaderAdapterProvider = mHeaderAdapterProvider;
    this.mFilterAdapterProvider = mFilterAdapterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  @Override
  public StoreHomePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mHeaderAdapterProvider,
        mFilterAdapterProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  /**
   * Construction comes first and injection second because fields can only be set on an existing
   * instance. The adapter fields are therefore still null inside the constructor, and the
   * presenter uses them only in later calls such as initData.
   */
  public static StoreHomePresenter provideInstance(
      Provider<StoreHomeContract.Model> modelProvider,
      Provider<StoreHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    StoreHomePresenter instance =
        new StoreHomePresenter(modelProvider.get(), rootViewProvider.get());
    // The first four writes set the framework objects and the last four set the header, filter,
    // grid and list adapters. Each call assigns one field and none reads another, so the order
    // does not change the result.
    StoreHomePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    StoreHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StoreHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StoreHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    StoreHomePresenter_MembersInjector.injectMHeaderAdapter(
        instance, mHeaderAdapterProvider.get());
    StoreHomePresenter_MembersInjector.injectMFilterAdapter(
        instance, mFilterAdapterProvider.get());
    StoreHomePresenter_MembersInjector.injectMGridAdapter(instance, mGridAdapterProvider.get());
    StoreHomePresenter_MembersInjector.injectMListAdapter(instance, mListAdapterProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers without querying them; the factory keeps no presenter between calls.
   */
  public static StoreHomePresenter_Factory create(
      Provider<StoreHomeContract.Model> modelProvider,
      Provider<StoreHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new StoreHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mHeaderAdapterProvider,
        mFilterAdapterProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  /**
   * Calls only the constructor, so all eight injected fields stay null. The caller must set them,
   * for example with the StoreHomePresenter_MembersInjector methods, before calling initData or
   * sending any request.
   */
  public static StoreHomePresenter newStoreHomePresenter(
      StoreHomeContract.Model model, StoreHomeContract.View rootView) {
    return new StoreHomePresenter(model, rootView);
  }
}
