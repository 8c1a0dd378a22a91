/*
 * Fills MyB2Fragment's four injected fields from their Providers. The presenter goes through the
 * base fragment's injector; the image loader, MyB2Adapter and GridAdapter are assigned directly.
 * Each injectMembers call takes a fresh get() from every provider, so whether instances are shared
 * depends on how the component scopes them.
 */
package com.nordelia.e3e3.module.b2.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.nordelia.e3e3.module.b2.presenter.MyB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyB2Fragment_MembersInjector implements MembersInjector<MyB2Fragment> {
  private final Provider<MyB2Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<MyB2Adapter> mMyB2AdapterProvider;

  private final Provider<GridAdapter> mAdapterProvider;

  public MyB2Fragment_MembersInjector(Provider<MyB2Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mMyB2AdapterProvider = mMyB2AdapterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyB2Fragment> create(
      Provider<MyB2Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<MyB2Adapter> mMyB2AdapterProvider,
      Provider<GridAdapter> mAdapterProvider) {
    return new MyB2Fragment_MembersInjector(mPresenterProvider, mImageLoaderProvider, mMyB2AdapterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MyB2Fragment instance) {
    // mPresenter belongs to the base fragment, so the base class's injector assigns it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMMyB2Adapter(instance, mMyB2AdapterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static setters assign the fragment's fields directly, so those fields must stay
   * non-private and in this package.
   */
  public static void injectMImageLoader(MyB2Fragment instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMMyB2Adapter(MyB2Fragment instance, MyB2Adapter mMyB2Adapter) {
    instance.mMyB2Adapter = mMyB2Adapter;
  }

  public static void injectMAdapter(MyB2Fragment instance, GridAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
