/*
 * Sets the presenter, grid adapter and list adapter fields of a FirstHandProductFragment, asking
 * each Provider for its value every time injectMembers runs. The presenter goes through the base
 * fragment's injector helper. The two adapter fields are written directly by static helpers, which
 * can also be called on their own with ready-made instances.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.FirstHandProductPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstHandProductFragment_MembersInjector implements MembersInjector<FirstHandProductFragment> {
  private final Provider<FirstHandProductPresenter> mPresenterProvider;

  private final Provider<GridAdapter> mGridAdapterProvider;

  private final Provider<ListAdapter> mListAdapterProvider;

  public FirstHandProductFragment_MembersInjector(
      Provider<FirstHandProductPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGridAdapterProvider = mGridAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  public static MembersInjector<FirstHandProductFragment> create(
      Provider<FirstHandProductPresenter> mPresenterProvider,
      Provider<GridAdapter> mGridAdapterProvider,
      Provider<ListAdapter> mListAdapterProvider) {
    return new FirstHandProductFragment_MembersInjector(
        mPresenterProvider, mGridAdapterProvider, mListAdapterProvider);
  }

  @Override
  public void injectMembers(FirstHandProductFragment instance) {
    // The presenter is set first, then the grid adapter and then the list adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGridAdapter(instance, mGridAdapterProvider.get());
    injectMListAdapter(instance, mListAdapterProvider.get());
  }

  public static void injectMGridAdapter(FirstHandProductFragment instance,
      GridAdapter mGridAdapter) {
    // Writes the package-visible field directly, which only works from inside the fragment's
    // package.
    instance.mGridAdapter = mGridAdapter;
  }

  public static void injectMListAdapter(FirstHandProductFragment instance,
      ListAdapter mListAdapter) {
    instance.mListAdapter = mListAdapter;
  }
}
