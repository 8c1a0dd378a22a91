/*
 * Creates SearchProductHistoryPresenter objects in two steps. The constructor takes the Model and
 * View, and the four injected fields are then written through
 * SearchProductHistoryPresenter_MembersInjector's static setters. All six providers are resolved
 * inside provideInstance, model and view first, then error handler, application, image loader and
 * app manager. newSearchProductHistoryPresenter performs only the construction step, and create
 * only wraps the providers in a new factory.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchProductHistoryPresenter_Factory implements Factory<SearchProductHistoryPresenter> {
  /**
   * Model and view providers feed the constructor; the other four feed field setters once the
   * object exists.
   */
  private final Provider<SearchProductHistoryContract.Model> modelProvider;

  private final Provider<SearchProductHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are stored without checks, so a null one surfaces as an exception only when
   * get() or provideInstance calls it.
   */
  public SearchProductHistoryPresenter_Factory(
      Provider<SearchProductHistoryContract.Model> modelProvider,
      Provider<SearchProductHistoryContract.View> rootViewProvider,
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
  public SearchProductHistoryPresenter get() {
    // Every call builds a new presenter and pulls a fresh value from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so the same build can run from six providers without a factory object.
   */
  public static SearchProductHistoryPresenter provideInstance(
      Provider<SearchProductHistoryContract.Model> modelProvider,
      Provider<SearchProductHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields are assigned only after construction, so the constructor cannot rely on any of them.
    SearchProductHistoryPresenter instance = new SearchProductHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // These are the same setters the members injector's injectMembers uses, so both paths set
    // identical fields; the order differs from the field declarations but no setter reads another
    // field.
    SearchProductHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchProductHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchProductHistoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchProductHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned without calling getSearchHistory or getHotSearch; nothing loads until a caller
    // asks.
    return instance;
  }

  /**
   * This only stores the providers. Nothing is resolved until get() is called.
   */
  public static SearchProductHistoryPresenter_Factory create(
      Provider<SearchProductHistoryContract.Model> modelProvider,
      Provider<SearchProductHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SearchProductHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This skips field injection, so the handler, application, image loader and app manager stay
   * null.
   */
  public static SearchProductHistoryPresenter newSearchProductHistoryPresenter(
      SearchProductHistoryContract.Model model, SearchProductHistoryContract.View rootView) {
    return new SearchProductHistoryPresenter(model, rootView);
  }
}
