/*
 * A Dagger Factory that builds CategoryProductPresenter. get passes the model and view from their
 * providers to the constructor, then fills the seven field dependencies through the static setters
 * of CategoryProductPresenter_MembersInjector. create and the constructor only store the
 * providers, and each presenter built pulls one value from every provider.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductCategoryAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryProductPresenter_Factory
    implements Factory<CategoryProductPresenter> {
  /**
   * Kept for the life of the factory and queried again on every get, so each presenter receives
   * whatever its provider returns at that moment.
   */
  private final Provider<CategoryProductContract.Model> modelProvider;

  private final Provider<CategoryProductContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  private final Provider<ProductCategoryAdapter> mCategoryAdapterProvider;

  public CategoryProductPresenter_Factory(
      Provider<CategoryProductContract.Model> modelProvider,
      Provider<CategoryProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
    this.mCategoryAdapterProvider = mCategoryAdapterProvider;
  }

  /**
   * This factory caches nothing, and each call builds and injects a new presenter.
   */
  @Override
  public CategoryProductPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider,
        mCategoryAdapterProvider);
  }

  public static CategoryProductPresenter provideInstance(
      Provider<CategoryProductContract.Model> modelProvider,
      Provider<CategoryProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    // The constructor runs before any field is injected, so it can rely only on the model and the
    // view. Fields such as the adapters are still null at that point.
    CategoryProductPresenter instance =
        new CategoryProductPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager, then
    // the grid, list and category adapters. Each provider's get is called exactly once per
    // presenter.
    CategoryProductPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CategoryProductPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CategoryProductPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CategoryProductPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CategoryProductPresenter_MembersInjector.injectMGridAdapter(
        instance, mGridAdapterProvider.get());
    CategoryProductPresenter_MembersInjector.injectMListAdapter(
        instance, mListAdapterProvider.get());
    CategoryProductPresenter_MembersInjector.injectMCategoryAdapter(
        instance, mCategoryAdapterProvider.get());
    return instance;
  }

  /**
   * A static entry point that does the same as the constructor. No provider is called until get.
   */
  public static CategoryProductPresenter_Factory create(
      Provider<CategoryProductContract.Model> modelProvider,
      Provider<CategoryProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    return new CategoryProductPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider,
        mCategoryAdapterProvider);
  }

  public static CategoryProductPresenter newCategoryProductPresenter(
      CategoryProductContract.Model model, CategoryProductContract.View rootView) {
    return new CategoryProductPresenter(model, rootView);
  }
}
