/*
 * Fills the injectable fields of SupplierListActivity. It keeps one provider each for the
 * presenter and the two adapters, and injectMembers takes one instance from each provider and
 * stores it. The presenter goes through the base activity's injector, while the static helpers
 * write the adapters directly into the activity's non-private fields.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SupplierListPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierListActivity_MembersInjector
    implements MembersInjector<SupplierListActivity> {
  private final Provider<SupplierListPresenter> mPresenterProvider;

  private final Provider<SupplierAdapter> mAdapterProvider;

  private final Provider<SupplierTypeAdapter> mTypeAdapterProvider;

  public SupplierListActivity_MembersInjector(
      Provider<SupplierListPresenter> mPresenterProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
      this.mPresenterProvider = mPresenterProvider;
      this.mAdapterProvider = mAdapterProvider;
      this.mTypeAdapterProvider = mTypeAdapterProvider;
  }

  public static MembersInjector<SupplierListActivity> create(
      Provider<SupplierListPresenter> mPresenterProvider,
      Provider<SupplierAdapter> mAdapterProvider,
      Provider<SupplierTypeAdapter> mTypeAdapterProvider) {
    return new SupplierListActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, mTypeAdapterProvider);
  }

  @Override
  public void injectMembers(SupplierListActivity instance) {
    // get() is called on each injection, so whether activities share an instance depends on how
    // each provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMTypeAdapter(instance, mTypeAdapterProvider.get());
  }

  /**
   * The static helpers let a single field be assigned without a full injector; they depend on the
   * field being non-private and in the same package.
   */
  public static void injectMAdapter(SupplierListActivity instance, SupplierAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMTypeAdapter(SupplierListActivity instance, SupplierTypeAdapter mTypeAdapter) {
    instance.mTypeAdapter = mTypeAdapter;
  }
}
