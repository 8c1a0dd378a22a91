/*
 * Fills the two injected fields of LastMessageB1Fragment from their providers: first the presenter
 * through the base fragment's injector, then the adapter by direct assignment. Each injectMembers
 * call asks both providers again, so whether the fragment gets shared or fresh objects depends on
 * the providers passed in.
 */
package com.nordelia.e3e3.module.b1.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.b1.presenter.LastMessageB1Presenter;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastMessageB1Fragment_MembersInjector implements MembersInjector<LastMessageB1Fragment> {
  private final Provider<LastMessageB1Presenter> mPresenterProvider;

  private final Provider<LastMessageB1Adapter> mAdapterProvider;

  public LastMessageB1Fragment_MembersInjector(
      Provider<LastMessageB1Presenter> mPresenterProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LastMessageB1Fragment> create(
      Provider<LastMessageB1Presenter> mPresenterProvider,
      Provider<LastMessageB1Adapter> mAdapterProvider) {
    return new LastMessageB1Fragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LastMessageB1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Assigns the field directly, which is why mAdapter cannot be private in the fragment.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(LastMessageB1Fragment instance, LastMessageB1Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
