/*
 * Fills the seven @Inject fields of CategoryProductPresenter that its constructor does not
 * receive. injectMembers takes one value from each stored provider and assigns it through a static
 * setter, and CategoryProductPresenter_Factory calls the same setters directly after construction.
 * The setters write the presenter's package-private fields, so this class has to live in the
 * presenter's package.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductCategoryAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryProductPresenter_MembersInjector
    implements MembersInjector<CategoryProductPresenter> {
  /**
   * One provider per field, listed in the same order the factory passes them.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  private final Provider<ProductCategoryAdapter> mCategoryAdapterProvider;

  public CategoryProductPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
    this.mCategoryAdapterProvider = mCategoryAdapterProvider;
  }

  /**
   * Only wraps the providers, and nothing is fetched until injectMembers.
   */
  public static MembersInjector<CategoryProductPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider,
      Provider<ProductCategoryAdapter> mCategoryAdapterProvider) {
    return new CategoryProductPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider,
        mCategoryAdapterProvider);
  }

  /**
   * Each call fetches fresh values from every provider and overwrites the fields. Calling it again
   * on a live presenter swaps in new adapters without moving their items or listeners.
   */
  @Override
  public void injectMembers(CategoryProductPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
    injectMCategoryAdapter(instance, mCategoryAdapterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null value leaves the field null and the
   * presenter fails only when it later uses it.
   */
  public static void injectMErrorHandler(
      CategoryProductPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CategoryProductPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CategoryProductPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CategoryProductPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The grid and list adapters set here are the two that the presenter's getAdapter chooses
   * between, depending on its grid flag.
   */
  public static void injectMGridAdapter(CategoryProductPresenter instance, GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(CategoryProductPresenter instance, ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }

  public static void injectMCategoryAdapter(
      CategoryProductPresenter instance, ProductCategoryAdapter mCategoryAdapter) {
    instance.mCategoryAdapter = mCategoryAdapter;
  }
}
