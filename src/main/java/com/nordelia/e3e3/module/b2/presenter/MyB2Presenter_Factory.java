/*
 * Supplies MyB2Presenter instances through Dagger's Factory interface. get() builds a presenter
 * with its constructor, passing the model and view. It then fills the six field dependencies
 * through the static setters of MyB2Presenter_MembersInjector, in a fixed order. Each Provider is
 * asked once per get() call, so whether instances are shared depends on the providers themselves.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyB2Presenter_Factory implements Factory<MyB2Presenter> {
  private final Provider<MyB2Contract.Model> modelProvider;

  private final Provider<MyB2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<MyB2Adapter> mMyB2AdapterProvider;

  private final Provider<GridAdapter> mAdapterProvider;

  /**
   * Only stores the eight providers; nothing is resolved until get() is called.
   */
  public MyB2Presenter_Factory(
      Provider<MyB2Contract.Model> modelProvider,
      Provider<MyB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mMyB2AdapterProvider = mMyB2AdapterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returns a new presenter on each call; this factory keeps no instance of its own.
   */
  @Override
  public MyB2Presenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mMyB2AdapterProvider,
        mAdapterProvider);
  }

  public static MyB2Presenter provideInstance(
      Provider<MyB2Contract.Model> modelProvider,
      Provider<MyB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    // The constructor receives only the model and view. The remaining six dependencies are
    // assigned one by one after construction, so they are null until these lines have run.
    MyB2Presenter instance = new MyB2Presenter(modelProvider.get(), rootViewProvider.get());
    MyB2Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyB2Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyB2Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyB2Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MyB2Presenter_MembersInjector.injectMMyB2Adapter(instance, mMyB2AdapterProvider.get());
    MyB2Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * A static entry point that just wraps the given providers in a new factory.
   */
  public static MyB2Presenter_Factory create(
      Provider<MyB2Contract.Model> modelProvider,
      Provider<MyB2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    return new MyB2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mMyB2AdapterProvider,
        mAdapterProvider);
  }

  /**
   * Builds a presenter from a model and view alone. Its injected fields stay null until something
   * assigns them, and initData would fail before mMyB2Adapter is set.
   */
  public static MyB2Presenter newMyB2Presenter(
      MyB2Contract.Model model, MyB2Contract.View rootView) {
    return new MyB2Presenter(model, rootView);
  }
}
