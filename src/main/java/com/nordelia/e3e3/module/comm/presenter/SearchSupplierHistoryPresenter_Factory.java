/*
 * Builds SearchSupplierHistoryPresenter for Dagger from six providers. get() delegates to
 * provideInstance, which constructs the presenter with the model and view. It then assigns the
 * error handler, application, image loader and app manager through the members injector's static
 * setters. Those four fields are therefore null during construction.
 * newSearchSupplierHistoryPresenter builds a presenter without setting them.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchSupplierHistoryPresenter_Factory implements Factory<SearchSupplierHistoryPresenter> {
  /**
   * Held for the factory's lifetime; each get() asks every provider for a value again.
   */
  private final Provider<SearchSupplierHistoryContract.Model> modelProvider;

  private final Provider<SearchSupplierHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SearchSupplierHistoryPresenter_Factory(
      Provider<SearchSupplierHistoryContract.Model> modelProvider,
      Provider<SearchSupplierHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without calling them.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SearchSupplierHistoryPresenter get() {
    // Each call constructs a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SearchSupplierHistoryPresenter provideInstance(
      Provider<SearchSupplierHistoryContract.Model> modelProvider,
      Provider<SearchSupplierHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view reach the constructor; the other four dependencies are assigned after it
    // returns.
    SearchSupplierHistoryPresenter instance = new SearchSupplierHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // The order of these setters carries no dependency, because each one only assigns its own
    // field.
    SearchSupplierHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchSupplierHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchSupplierHistoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchSupplierHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is requested from them until get().
   */
  public static SearchSupplierHistoryPresenter_Factory create(
      Provider<SearchSupplierHistoryContract.Model> modelProvider,
      Provider<SearchSupplierHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Returns a new factory each time over the same provider references.
    return new SearchSupplierHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor alone: the four injected fields stay null. getSearchHistory does not read them,
   * and onDestroy only overwrites them.
   */
  public static SearchSupplierHistoryPresenter newSearchSupplierHistoryPresenter(
      SearchSupplierHistoryContract.Model model, SearchSupplierHistoryContract.View rootView) {
    return new SearchSupplierHistoryPresenter(model, rootView);
  }
}
