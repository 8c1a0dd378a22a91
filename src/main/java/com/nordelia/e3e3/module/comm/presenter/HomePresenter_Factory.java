/*
 * Builds HomePresenter instances for Dagger. It holds one Provider for each of the two constructor
 * arguments and each of the eleven injected fields. get() resolves every provider again on each
 * call and hands the values to provideInstance, which constructs the presenter and then sets each
 * field through HomePresenter_MembersInjector. create() only wraps the providers. newHomePresenter
 * calls the constructor alone and leaves every injected field unset.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.contract.HomeContract;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Providers are stored, not values, so nothing is resolved until get() is called.
   */
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<BannerAdapter> mBannerAdapterProvider;

  private final Provider<MenuAdapter> mMenuAdapterProvider;

  private final Provider<TopProductAdapter> mTopProductAdapterProvider;

  private final Provider<RecommendBarAdapter> mRecommendBarAdapterProvider;

  private final Provider<SubRecommendAdapter> mSubRecommendAdapterProvider;

  private final Provider<HotSearchAdapter> mHotSearchAdapterProvider;

  private final Provider<GridAdapter> mRecommendAdapterProvider;

  /**
   * Stores the thirteen providers unchanged; it calls none of them.
   */
  public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<BannerAdapter> mBannerAdapterProvider, Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBannerAdapterProvider = mBannerAdapterProvider;
    this.mMenuAdapterProvider = mMenuAdapterProvider;
    this.mTopProductAdapterProvider = mTopProductAdapterProvider;
    this.mRecommendBarAdapterProvider = mRecommendBarAdapterProvider;
    this.mSubRecommendAdapterProvider = mSubRecommendAdapterProvider;
    this.mHotSearchAdapterProvider = mHotSearchAdapterProvider;
    this.mRecommendAdapterProvider = mRecommendAdapterProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call resolves every provider again and builds a new presenter, so any sharing of
    // instances depends on the providers passed in.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBannerAdapterProvider, mMenuAdapterProvider, mTopProductAdapterProvider, mRecommendBarAdapterProvider, mSubRecommendAdapterProvider, mHotSearchAdapterProvider, mRecommendAdapterProvider);
  }

  public static HomePresenter provideInstance(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<BannerAdapter> mBannerAdapterProvider, Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    // The model and view go through the constructor, while the other eleven dependencies are
    // assigned after it returns, so the constructor cannot use any injected field.
    HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set one at a time in this fixed order. The presenter only works with all eleven
    // set, because initData and the request methods read the adapters, the error handler and the
    // application.
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePresenter_MembersInjector.injectMBannerAdapter(instance, mBannerAdapterProvider.get());
    HomePresenter_MembersInjector.injectMMenuAdapter(instance, mMenuAdapterProvider.get());
    HomePresenter_MembersInjector.injectMTopProductAdapter(instance, mTopProductAdapterProvider.get());
    HomePresenter_MembersInjector.injectMRecommendBarAdapter(instance, mRecommendBarAdapterProvider.get());
    HomePresenter_MembersInjector.injectMSubRecommendAdapter(instance, mSubRecommendAdapterProvider.get());
    HomePresenter_MembersInjector.injectMHotSearchAdapter(instance, mHotSearchAdapterProvider.get());
    HomePresenter_MembersInjector.injectMRecommendAdapter(instance, mRecommendAdapterProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers in a new factory without resolving any of them.
   */
  public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<BannerAdapter> mBannerAdapterProvider, Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBannerAdapterProvider, mMenuAdapterProvider, mTopProductAdapterProvider, mRecommendBarAdapterProvider, mSubRecommendAdapterProvider, mHotSearchAdapterProvider, mRecommendAdapterProvider);
  }

  /**
   * Calls only the constructor: none of the injected fields is set, so the caller must fill them
   * before calling initData.
   */
  public static HomePresenter newHomePresenter(HomeContract.Model model,
      HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
