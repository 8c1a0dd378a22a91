/*
 * Builds SearchSupplierResultPresenter instances from seven providers: the model and view go to
 * the constructor, and the other five fill injected fields. get() delegates to provideInstance,
 * which asks every provider for a value each time it runs, so every call yields a new presenter.
 * create only wraps the providers. newSearchSupplierResultPresenter builds a presenter whose
 * injected fields stay null until they are filled some other way.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per constructor argument and one per injected field; none of them is read
 * until get() is called.
 */
public final class SearchSupplierResultPresenter_Factory implements Factory<SearchSupplierResultPresenter> {
  private final Provider<SearchSupplierResultContract.Model> modelProvider;

  private final Provider<SearchSupplierResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SupplierAdapter> mAdapterProvider;

  public SearchSupplierResultPresenter_Factory(
      Provider<SearchSupplierResultContract.Model> modelProvider,
      Provider<SearchSupplierResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SearchSupplierResultPresenter get() {
    // Nothing is cached, so a separate presenter is built on each call.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  public static SearchSupplierResultPresenter provideInstance(
      Provider<SearchSupplierResultContract.Model> modelProvider,
      Provider<SearchSupplierResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider) {
    // The constructor has to run first because fields can only be assigned on an existing
    // instance. The fields are then set through the members injector's static setters: error
    // handler, application, image loader, app manager, adapter.
    SearchSupplierResultPresenter instance =
        new SearchSupplierResultPresenter(modelProvider.get(), rootViewProvider.get());
    SearchSupplierResultPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SearchSupplierResultPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SearchSupplierResultPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SearchSupplierResultPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    SearchSupplierResultPresenter_MembersInjector.injectMAdapter(
        instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved yet.
   */
  public static SearchSupplierResultPresenter_Factory create(
      Provider<SearchSupplierResultContract.Model> modelProvider,
      Provider<SearchSupplierResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider) {
    return new SearchSupplierResultPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Skips field injection, so all five injected fields are null on the returned presenter. For
   * example, init() fails until the adapter is set.
   */
  public static SearchSupplierResultPresenter newSearchSupplierResultPresenter(
      SearchSupplierResultContract.Model model, SearchSupplierResultContract.View rootView) {
    return new SearchSupplierResultPresenter(model, rootView);
  }
}
