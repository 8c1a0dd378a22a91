/*
 * Fills HomeFragment's injected fields from Dagger Providers: mPresenter, declared in the base
 * fragment, and the seven home section adapters. The constructor, or create, keeps one Provider
 * per field. injectMembers then calls get on every Provider and writes each result into the
 * fragment. Each static inject method sets a single field, so one field can be assigned without
 * the rest. These methods write the fragment's package-private fields directly, which is why this
 * class must live in HomeFragment's package.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.HomePresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * One Provider per injected field. They are stored unchanged, and get is called only when
   * injectMembers runs, not at construction.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<BannerAdapter> mBannerAdapterProvider;

  private final Provider<MenuAdapter> mMenuAdapterProvider;

  private final Provider<TopProductAdapter> mTopProductAdapterProvider;

  private final Provider<RecommendBarAdapter> mRecommendBarAdapterProvider;

  private final Provider<SubRecommendAdapter> mSubRecommendAdapterProvider;

  private final Provider<HotSearchAdapter> mHotSearchAdapterProvider;

  private final Provider<GridAdapter> mRecommendAdapterProvider;

  /**
   * Each parameter has its own Provider type, so passing them in the wrong order fails to compile
   * rather than swapping adapters.
   */
  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<BannerAdapter> mBannerAdapterProvider,
      Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBannerAdapterProvider = mBannerAdapterProvider;
    this.mMenuAdapterProvider = mMenuAdapterProvider;
    this.mTopProductAdapterProvider = mTopProductAdapterProvider;
    this.mRecommendBarAdapterProvider = mRecommendBarAdapterProvider;
    this.mSubRecommendAdapterProvider = mSubRecommendAdapterProvider;
    this.mHotSearchAdapterProvider = mHotSearchAdapterProvider;
    this.mRecommendAdapterProvider = mRecommendAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector<HomeFragment>.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<BannerAdapter> mBannerAdapterProvider,
      Provider<MenuAdapter> mMenuAdapterProvider,
      Provider<TopProductAdapter> mTopProductAdapterProvider,
      Provider<RecommendBarAdapter> mRecommendBarAdapterProvider,
      Provider<SubRecommendAdapter> mSubRecommendAdapterProvider,
      Provider<HotSearchAdapter> mHotSearchAdapterProvider,
      Provider<GridAdapter> mRecommendAdapterProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider,
        mBannerAdapterProvider,
        mMenuAdapterProvider,
        mTopProductAdapterProvider,
        mRecommendBarAdapterProvider,
        mSubRecommendAdapterProvider,
        mHotSearchAdapterProvider,
        mRecommendAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // mPresenter is declared in the base fragment, so it is set through
    // BaseFragment_MembersInjector; the adapters follow in field order. If a Provider's get
    // throws, the fields before it stay set and the ones after it stay untouched.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBannerAdapter(instance, mBannerAdapterProvider.get());
    injectMMenuAdapter(instance, mMenuAdapterProvider.get());
    injectMTopProductAdapter(instance, mTopProductAdapterProvider.get());
    injectMRecommendBarAdapter(instance, mRecommendBarAdapterProvider.get());
    injectMSubRecommendAdapter(instance, mSubRecommendAdapterProvider.get());
    injectMHotSearchAdapter(instance, mHotSearchAdapterProvider.get());
    injectMRecommendAdapter(instance, mRecommendAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check; each inject method below follows the same pattern for its
   * own field.
   */
  public static void injectMBannerAdapter(HomeFragment instance, BannerAdapter mBannerAdapter) {
    instance.mBannerAdapter = mBannerAdapter;
  }

  public static void injectMMenuAdapter(HomeFragment instance, MenuAdapter mMenuAdapter) {
    instance.mMenuAdapter = mMenuAdapter;
  }

  public static void injectMTopProductAdapter(HomeFragment instance,
      TopProductAdapter mTopProductAdapter) {
    instance.mTopProductAdapter = mTopProductAdapter;
  }

  public static void injectMRecommendBarAdapter(HomeFragment instance,
      RecommendBarAdapter mRecommendBarAdapter) {
    instance.mRecommendBarAdapter = mRecommendBarAdapter;
  }

  public static void injectMSubRecommendAdapter(HomeFragment instance,
      SubRecommendAdapter mSubRecommendAdapter) {
    instance.mSubRecommendAdapter = mSubRecommendAdapter;
  }

  public static void injectMHotSearchAdapter(HomeFragment instance,
      HotSearchAdapter mHotSearchAdapter) {
    instance.mHotSearchAdapter = mHotSearchAdapter;
  }

  /**
   * The GridAdapter goes into mRecommendAdapter, the last section that initRecyclerView adds.
   */
  public static void injectMRecommendAdapter(HomeFragment instance,
      GridAdapter mRecommendAdapter) {
    instance.mRecommendAdapter = mRecommendAdapter;
  }
}
