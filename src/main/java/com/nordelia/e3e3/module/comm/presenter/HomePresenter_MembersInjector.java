/*
 * Fills in the eleven @Inject fields of a HomePresenter that already exists. These are four
 * framework services (error handler, application, image loader and app manager) and seven adapters
 * for the home page sections. An instance holds one Provider per field. injectMembers asks each
 * provider for a value once and hands it to the matching static setter, which writes the field
 * directly. The setters are public and static, so code that has a value but no injector can set
 * one field at a time. No field is read during injection, so the order of the writes carries no
 * dependency.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Providers are stored unresolved and a value is fetched only inside injectMembers, so whether
   * repeated injections share an object depends on the provider that was passed in.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * One provider per home section adapter follows, each matching one adapter field on the
   * presenter by type.
   */
  private final Provider<BannerAdapter> mBannerAdapterProvider;

  private final Provider<MenuAdapter> mMenuAdapterProvider;

  private final Provider<TopProductAdapter> mTopProductAdapterProvider;

  private final Provider<RecommendBarAdapter> mRecommendBarAdapterProvider;

  private final Provider<SubRecommendAdapter> mSubRecommendAdapterProvider;

  private final Provider<HotSearchAdapter> mHotSearchAdapterProvider;

  /**
   * This provider supplies a GridAdapter, and its value ends up in the presenter field
   * mRecommendAdapter, so the name says recommend while the type is the grid adapter.
   */
  private final Provider<GridAdapter> mRecommendAdapterProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only shows up as an
   * exception at the first injectMembers call.
   */
  public HomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BannerAdapter> mBannerAdapterProvider,
      Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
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

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BannerAdapter> mBannerAdapterProvider,
      Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBannerAdapterProvider, mMenuAdapterProvider, mTopProductAdapterProvider, mRecommendBarAdapterProvider, mSubRecommendAdapterProvider, mHotSearchAdapterProvider, mRecommendAdapterProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each value is fetched right before its write. If a provider throws partway, fields already
    // written keep their new values and the rest keep their old ones.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMBannerAdapter(instance, mBannerAdapterProvider.get());
    injectMMenuAdapter(instance, mMenuAdapterProvider.get());
    injectMTopProductAdapter(instance, mTopProductAdapterProvider.get());
    injectMRecommendBarAdapter(instance, mRecommendBarAdapterProvider.get());
    injectMSubRecommendAdapter(instance, mSubRecommendAdapterProvider.get());
    injectMHotSearchAdapter(instance, mHotSearchAdapterProvider.get());
    injectMRecommendAdapter(instance, mRecommendAdapterProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no check, so passing null clears the field and
   * calling it again overwrites the earlier value.
   */
  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMBannerAdapter(HomePresenter instance, BannerAdapter mBannerAdapter) {
    instance.mBannerAdapter = mBannerAdapter;
  }

  public static void injectMMenuAdapter(HomePresenter instance, MenuAdapter mMenuAdapter) {
    instance.mMenuAdapter = mMenuAdapter;
  }

  public static void injectMTopProductAdapter(HomePresenter instance, TopProductAdapter mTopProductAdapter) {
    instance.mTopProductAdapter = mTopProductAdapter;
  }

  public static void injectMRecommendBarAdapter(HomePresenter instance, RecommendBarAdapter mRecommendBarAdapter) {
    instance.mRecommendBarAdapter = mRecommendBarAdapter;
  }

  public static void injectMSubRecommendAdapter(HomePresenter instance, SubRecommendAdapter mSubRecommendAdapter) {
    instance.mSubRecommendAdapter = mSubRecommendAdapter;
  }

  public static void injectMHotSearchAdapter(HomePresenter instance, HotSearchAdapter mHotSearchAdapter) {
    instance.mHotSearchAdapter = mHotSearchAdapter;
  }

  /**
   * Writes a GridAdapter into mRecommendAdapter, the last of the eleven fields set by
   * injectMembers.
   */
  public static void injectMRecommendAdapter(HomePresenter instance, GridAdapter mRecommendAdapter) {
    instance.mRecommendAdapter = mRecommendAdapter;
  }
}
