/*
 * Fills the injected fields of StoreHomeActivity from five providers: the presenter through the
 * base activity's injector, and the four adapters through the static setters here. The providers
 * are fixed at construction, through the constructor or create, and injectMembers asks each one
 * for an instance every time it runs, so the activity gets whatever instance each provider hands
 * out.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.StoreHomePresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeActivity_MembersInjector implements MembersInjector<StoreHomeActivity> {
  /**
   * There is one provider per injected member, and injectMembers reads each one.
   */
  private final Provider<StoreHomePresenter> mPresenterProvider;

  private final Provider<SupplierHeaderAdapter> mHeaderAdapterProvider;

  private final Provider<SupplierFilterAdapter> mFilterAdapterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public StoreHomeActivity_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHeaderAdapterProvider = mHeaderAdapterProvider;
    this.mFilterAdapterProvider = mFilterAdapterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<StoreHomeActivity> create(
      Provider<StoreHomePresenter> mPresenterProvider,
      Provider<SupplierHeaderAdapter> mHeaderAdapterProvider,
      Provider<SupplierFilterAdapter> mFilterAdapterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new StoreHomeActivity_MembersInjector(
        mPresenterProvider,
        mHeaderAdapterProvider,
        mFilterAdapterProvider,
        mGridAdapterProvider,
        mListAdapterProvider);
  }

  @Override
  public void injectMembers(StoreHomeActivity instance) {
    // The presenter field lives in the base activity, so the base injector sets it; the adapters
    // follow in header, filter, grid, list order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMHeaderAdapter(instance, mHeaderAdapterProvider.get());
    injectMFilterAdapter(instance, mFilterAdapterProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the activity's adapter fields are
   * package-private.
   */
  public static void injectMHeaderAdapter(StoreHomeActivity instance,
      SupplierHeaderAdapter mHeaderAdapter) {
    instance.mHeaderAdapter = mHeaderAdapter;
  }

  public static void injectMFilterAdapter(StoreHomeActivity instance,
      SupplierFilterAdapter mFilterAdapter) {
    instance.mFilterAdapter = mFilterAdapter;
  }

  public static void injectMGridAdapter(StoreHomeActivity instance, GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(StoreHomeActivity instance, ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }
}
