/*
 * Sets the five injected fields of a FirstHandAttrFilterPresenter that has already been
 * constructed. injectMembers asks each stored provider for a value once and hands it to the
 * matching static setter, and the factory calls those same setters directly after it constructs a
 * presenter. The setters assign the fields directly, which compiles only because this class shares
 * the presenter's package, so those fields cannot be made private.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only for the field dependencies; the model and view are constructor arguments
 * and are not handled here.
 */
public final class FirstHandAttrFilterPresenter_MembersInjector implements MembersInjector<FirstHandAttrFilterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ProductAttrAdapter> mAdapterProvider;

  public FirstHandAttrFilterPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ProductAttrAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FirstHandAttrFilterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ProductAttrAdapter> mAdapterProvider) {
    return new FirstHandAttrFilterPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Each call gets a fresh value from every provider, so calling this again on the same presenter
   * replaces all five fields.
   */
  @Override
  public void injectMembers(FirstHandAttrFilterPresenter instance) {
    // The error handler is assigned first and the adapter last, in the same order the factory
    // uses.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the presenter's error
   * handler unset.
   */
  public static void injectMErrorHandler(
      FirstHandAttrFilterPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      FirstHandAttrFilterPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      FirstHandAttrFilterPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      FirstHandAttrFilterPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(
      FirstHandAttrFilterPresenter instance, ProductAttrAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
