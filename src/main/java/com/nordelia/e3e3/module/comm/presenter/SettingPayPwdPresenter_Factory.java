/*
 * Builds SettingPayPwdPresenter instances from six providers. The model and view go to the
 * constructor; the error handler, application, image loader and app manager are set afterwards as
 * fields through the members injector's static setters. get() calls provideInstance, which pulls a
 * value from every provider, so each call produces a separate presenter.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one provider per dependency; nothing is resolved until get() is called.
 */
public final class SettingPayPwdPresenter_Factory implements Factory<SettingPayPwdPresenter> {
  private final Provider<SettingPayPwdContract.Model> modelProvider;

  private final Provider<SettingPayPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SettingPayPwdPresenter_Factory(
      Provider<SettingPayPwdContract.Model> modelProvider,
      Provider<SettingPayPwdContract.View> rootViewProvider,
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
  public SettingPayPwdPresenter get() {
    // Nothing is cached, so each call builds and injects a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SettingPayPwdPresenter provideInstance(
      Provider<SettingPayPwdContract.Model> modelProvider,
      Provider<SettingPayPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come before the fields are set. The countdown timer field is not injected:
    // the presenter's own field initializer creates it during this constructor call.
    SettingPayPwdPresenter instance =
        new SettingPayPwdPresenter(modelProvider.get(), rootViewProvider.get());
    SettingPayPwdPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SettingPayPwdPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SettingPayPwdPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SettingPayPwdPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them.
   */
  public static SettingPayPwdPresenter_Factory create(
      Provider<SettingPayPwdContract.Model> modelProvider,
      Provider<SettingPayPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SettingPayPwdPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the model and view are supplied, so the four injected fields stay null until they are set
   * separately.
   */
  public static SettingPayPwdPresenter newSettingPayPwdPresenter(
      SettingPayPwdContract.Model model, SettingPayPwdContract.View rootView) {
    return new SettingPayPwdPresenter(model, rootView);
  }
}
