/*
 * Builds SearchProductResultPresenter for Dagger and holds eight providers for that purpose. Each
 * get() calls provideInstance, which runs the constructor with the model and view. It then sets
 * the six injected fields through the members injector's static setters. Because construction
 * comes first, those fields are still null while the constructor runs.
 * newSearchProductResultPresenter constructs a presenter without any field injection.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchProductResultPresenter_Factory implements Factory<SearchProductResultPresenter> {
  /**
   * Kept for the factory's lifetime; each get() asks every provider for a value again.
   */
  private final Provider<SearchProductResultContract.Model> modelProvider;

  private final Provider<SearchProductResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public SearchProductResultPresenter_Factory(
      Provider<SearchProductResultContract.Model> modelProvider,
      Provider<SearchProductResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    // Stores the providers without calling them.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  @Override
  public SearchProductResultPresenter get() {
    // Each call constructs a new presenter from fresh provider values.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGridAdapterProvider, mListAdapterProvider);
  }

  public static SearchProductResultPresenter provideInstance(
      Provider<SearchProductResultContract.Model> modelProvider,
      Provider<SearchProductResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    // The model and view go through the constructor; the remaining six dependencies are assigned
    // to fields after it returns.
    SearchProductResultPresenter instance = new SearchProductResultPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter only assigns its own field and none reads another, so the order of these calls
    // carries no dependency.
    SearchProductResultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchProductResultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchProductResultPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchProductResultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapters are in place once provideInstance returns, so a caller can run init on the
    // result.
    SearchProductResultPresenter_MembersInjector.injectMGridAdapter(instance, mGridAdapterProvider.get());
    SearchProductResultPresenter_MembersInjector.injectMListAdapter(instance, mListAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is requested from them until get().
   */
  public static SearchProductResultPresenter_Factory create(
      Provider<SearchProductResultContract.Model> modelProvider,
      Provider<SearchProductResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    // Returns a fresh factory per call over the same provider references.
    return new SearchProductResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGridAdapterProvider, mListAdapterProvider);
  }

  public static SearchProductResultPresenter newSearchProductResultPresenter(
      SearchProductResultContract.Model model, SearchProductResultContract.View rootView) {
    return new SearchProductResultPresenter(model, rootView);
  }
}
