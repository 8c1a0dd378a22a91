/*
 * Sets the mPresenter field of a SearchSupplierHistoryActivity from the held provider; the static
 * create method builds the same injector as the constructor.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSupplierHistoryActivity_MembersInjector implements MembersInjector<SearchSupplierHistoryActivity> {
  private final Provider<SearchSupplierHistoryPresenter> mPresenterProvider;

  public SearchSupplierHistoryActivity_MembersInjector(
      Provider<SearchSupplierHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSupplierHistoryActivity> create(
      Provider<SearchSupplierHistoryPresenter> mPresenterProvider) {
    return new SearchSupplierHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSupplierHistoryActivity instance) {
    // The provider is asked again on each call, so whether a fresh presenter arrives depends on
    // how it is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
