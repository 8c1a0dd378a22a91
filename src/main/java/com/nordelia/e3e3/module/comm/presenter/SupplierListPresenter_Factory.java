/*
 * Creates SupplierListPresenter instances for dependency injection. get hands the model and view
 * to the constructor, then fills the six field dependencies through the static setters of
 * SupplierListPresenter_MembersInjector, in the same order its injectMembers uses. The factory
 * keeps no instance, so every get builds a new presenter and calls each of the eight providers
 * once. newSupplierListPresenter builds one with only the constructor arguments.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierListPresenter_Factory implements Factory<SupplierListPresenter> {
  /**
   * The first two providers feed the constructor; the other six feed fields set after
   * construction.
   */
  private final Provider<SupplierListContract.Model> modelProvider;

  private final Provider<SupplierListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SupplierAdapter> mAdapterProvider;

  private final Provider<SupplierTypeAdapter> mTypeAdapterProvider;

  /**
   * Stores the providers only; none is called until get.
   */
  public SupplierListPresenter_Factory(Provider<SupplierListContract.Model> modelProvider,
      Provider<SupplierListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mTypeAdapterProvider = mTypeAdapterProvider;
  }

  @Override
  public SupplierListPresenter get() {
    // Delegates to the static provideInstance so the same construction can run without a factory
    // instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mTypeAdapterProvider);
  }

  public static SupplierListPresenter provideInstance(
      Provider<SupplierListContract.Model> modelProvider,
      Provider<SupplierListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    // The constructor runs first because the field setters need an existing instance.
    SupplierListPresenter instance = new SupplierListPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order, but each setter only assigns its own field and reads no
    // other, so the order does not change the result.
    SupplierListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SupplierListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SupplierListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SupplierListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SupplierListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    SupplierListPresenter_MembersInjector.injectMTypeAdapter(instance, mTypeAdapterProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call; the parameter order matches the constructor.
   */
  public static SupplierListPresenter_Factory create(Provider<SupplierListContract.Model> modelProvider,
      Provider<SupplierListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    return new SupplierListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mTypeAdapterProvider);
  }

  /**
   * Leaves every injected field null, so init on such a presenter would fail on the null adapters
   * until the fields are set.
   */
  public static SupplierListPresenter newSupplierListPresenter(SupplierListContract.Model model,
      SupplierListContract.View rootView) {
    return new SupplierListPresenter(model, rootView);
  }
}
