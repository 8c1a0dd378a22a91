/*
 * Creates fully wired FirstHandProductPresenter objects from eight providers. The model and view
 * providers supply the constructor arguments, and the remaining six fill the presenter's fields
 * through FirstHandProductPresenter_MembersInjector's static setters, including both the grid and
 * the list adapter. get() hands the providers it stored to the static provideInstance, so every
 * call to get() asks each of the eight providers for a value once. create() builds the factory;
 * newFirstHandProductPresenter only calls the constructor.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field holds one provider, kept in the same order as the parameter lists of the constructor,
 * provideInstance and create.
 */
public final class FirstHandProductPresenter_Factory implements Factory<FirstHandProductPresenter> {
  private final Provider<FirstHandProductContract.Model> modelProvider;

  private final Provider<FirstHandProductContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public FirstHandProductPresenter_Factory(
      Provider<FirstHandProductContract.Model> modelProvider,
      Provider<FirstHandProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  /**
   * Each call builds a separate presenter with freshly provided dependencies.
   */
  @Override
  public FirstHandProductPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  /**
   * Builds the presenter first, then assigns its six fields one after another from the providers.
   */
  public static FirstHandProductPresenter provideInstance(
      Provider<FirstHandProductContract.Model> modelProvider,
      Provider<FirstHandProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    // The presenter's constructor runs before the setters, so the adapters and other injected
    // fields are still unset while it runs.
    FirstHandProductPresenter instance =
        new FirstHandProductPresenter(modelProvider.get(), rootViewProvider.get());
    FirstHandProductPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    FirstHandProductPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    FirstHandProductPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    FirstHandProductPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Both adapters must be set before the presenter's initData is called, since initData attaches
    // the click listener to each of them.
    FirstHandProductPresenter_MembersInjector.injectMGridAdapter(
        instance, mGridAdapterProvider.get());
    FirstHandProductPresenter_MembersInjector.injectMListAdapter(
        instance, mListAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the eight providers; values are pulled later, when get() is called.
   */
  public static FirstHandProductPresenter_Factory create(
      Provider<FirstHandProductContract.Model> modelProvider,
      Provider<FirstHandProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new FirstHandProductPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  /**
   * Sets no fields, so the error handler, application, image loader, app manager and both adapters
   * stay unset until the caller injects them, and initData or onDestroy would fail on the missing
   * adapters.
   */
  public static FirstHandProductPresenter newFirstHandProductPresenter(
      FirstHandProductContract.Model model, FirstHandProductContract.View rootView) {
    return new FirstHandProductPresenter(model, rootView);
  }
}
