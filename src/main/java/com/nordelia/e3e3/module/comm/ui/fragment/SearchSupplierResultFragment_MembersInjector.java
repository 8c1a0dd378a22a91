/*
 * Sets a SearchSupplierResultFragment's injected fields from two providers. The presenter is set
 * through the base fragment's injector and the adapter through this class's own static setter.
 * mAdapter must not be private, because the setter assigns it directly.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierResultPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSupplierResultFragment_MembersInjector implements MembersInjector<SearchSupplierResultFragment> {
  private final Provider<SearchSupplierResultPresenter> mPresenterProvider;

  private final Provider<SupplierAdapter> mAdapterProvider;

  public SearchSupplierResultFragment_MembersInjector(
      Provider<SearchSupplierResultPresenter> mPresenterProvider, Provider<SupplierAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchSupplierResultFragment> create(
      Provider<SearchSupplierResultPresenter> mPresenterProvider, Provider<SupplierAdapter> mAdapterProvider) {
    return new SearchSupplierResultFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchSupplierResultFragment instance) {
    // Each injection takes its values from the providers' get calls, so the instances depend on
    // how the providers are scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(SearchSupplierResultFragment instance, SupplierAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
