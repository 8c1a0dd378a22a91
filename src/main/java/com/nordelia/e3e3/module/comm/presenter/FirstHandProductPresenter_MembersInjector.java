/*
 * Sets the six injected fields of a FirstHandProductPresenter that already exists. injectMembers
 * pulls one value from each stored provider and passes it to the matching static setter, and
 * FirstHandProductPresenter_Factory calls those same setters right after construction. Each setter
 * writes the field directly, which works because this class is in the presenter's package, so
 * those fields must stay non-private.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers only field dependencies; the model and the view reach the presenter through its
 * constructor instead.
 */
public final class FirstHandProductPresenter_MembersInjector implements MembersInjector<FirstHandProductPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public FirstHandProductPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  /**
   * Only stores the six providers; nothing is provided until injectMembers runs.
   */
  public static MembersInjector<FirstHandProductPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new FirstHandProductPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  /**
   * Every call pulls a new value from each provider, so injecting the same presenter twice
   * replaces all six fields, including adapters that onDestroy had set to null.
   */
  @Override
  public void injectMembers(FirstHandProductPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
  }

  /**
   * Direct assignment with no null check; the presenter passes this handler to the error consumer
   * of each product request.
   */
  public static void injectMErrorHandler(
      FirstHandProductPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      FirstHandProductPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      FirstHandProductPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      FirstHandProductPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Supplies the adapter the presenter uses while its grid flag is true.
   */
  public static void injectMGridAdapter(
      FirstHandProductPresenter instance, GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  /**
   * Supplies the adapter the presenter uses while its grid flag is false.
   */
  public static void injectMListAdapter(
      FirstHandProductPresenter instance, ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }
}
