/*
 * Creates fully wired FirstHandAttrFilterPresenter objects from seven providers. The model and
 * view providers feed the constructor, and the other five providers fill fields through the static
 * setters of FirstHandAttrFilterPresenter_MembersInjector. get() passes the providers stored at
 * construction to the static provideInstance, so every call to get() calls get() once on each of
 * the seven providers. create() is a static way to build the factory, while
 * newFirstHandAttrFilterPresenter builds a presenter from a model and view and sets none of the
 * five fields.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field holds one provider, in the same order as the constructor and provideInstance
 * parameters, so adding a dependency means changing all four parameter lists together.
 */
public final class FirstHandAttrFilterPresenter_Factory implements Factory<FirstHandAttrFilterPresenter> {
  private final Provider<FirstHandAttrFilterContract.Model> modelProvider;

  private final Provider<FirstHandAttrFilterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ProductAttrAdapter> mAdapterProvider;

  public FirstHandAttrFilterPresenter_Factory(
      Provider<FirstHandAttrFilterContract.Model> modelProvider,
      Provider<FirstHandAttrFilterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ProductAttrAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Builds a new presenter from the providers stored in this factory, so two calls produce two
   * separate presenter objects.
   */
  @Override
  public FirstHandAttrFilterPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Static so callers holding their own providers can build a presenter without a factory
   * instance; the result has its constructor run first and its five fields set afterwards.
   */
  public static FirstHandAttrFilterPresenter provideInstance(
      Provider<FirstHandAttrFilterContract.Model> modelProvider,
      Provider<FirstHandAttrFilterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ProductAttrAdapter> mAdapterProvider) {
    // The constructor runs before any field setter, so code in the presenter's constructor sees
    // the error handler, application, image loader, app manager and adapter still unset.
    FirstHandAttrFilterPresenter instance =
        new FirstHandAttrFilterPresenter(modelProvider.get(), rootViewProvider.get());
    FirstHandAttrFilterPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    FirstHandAttrFilterPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    FirstHandAttrFilterPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    FirstHandAttrFilterPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // The adapter field is set last; once this returns, all five injected fields have been
    // assigned from their providers.
    FirstHandAttrFilterPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the seven providers; none of them is asked for a value until get() is called.
   */
  public static FirstHandAttrFilterPresenter_Factory create(
      Provider<FirstHandAttrFilterContract.Model> modelProvider,
      Provider<FirstHandAttrFilterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ProductAttrAdapter> mAdapterProvider) {
    return new FirstHandAttrFilterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Calls the constructor only and sets none of the five injected fields, so the caller must set
   * them, for example through FirstHandAttrFilterPresenter_MembersInjector, before the presenter
   * uses them.
   */
  public static FirstHandAttrFilterPresenter newFirstHandAttrFilterPresenter(
      FirstHandAttrFilterContract.Model model, FirstHandAttrFilterContract.View rootView) {
    return new FirstHandAttrFilterPresenter(model, rootView);
  }
}
