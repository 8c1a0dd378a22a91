/*
 * Supplies the search result fragment's dependencies: injectMembers takes one instance from each
 * of three providers and puts them into the fragment's presenter, grid adapter and list adapter
 * fields. The presenter goes through the base fragment's injector, while the two adapters are set
 * directly by the static helpers. Each injectMembers call asks the providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SearchProductResultPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductResultFragment_MembersInjector
    implements MembersInjector<SearchProductResultFragment> {
  private final Provider<SearchProductResultPresenter> mPresenterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public SearchProductResultFragment_MembersInjector(
      Provider<SearchProductResultPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  public static MembersInjector<SearchProductResultFragment> create(
      Provider<SearchProductResultPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new SearchProductResultFragment_MembersInjector(
        mPresenterProvider, mGridAdapterProvider, mListAdapterProvider);
  }

  @Override
  public void injectMembers(SearchProductResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the fragment's adapter fields are not
   * private and this class is in the same package.
   */
  public static void injectMGridAdapter(
      SearchProductResultFragment instance, GridAdapter mGridAdapter) {
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(
      SearchProductResultFragment instance, ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }
}
