/*
 * Fills a LastMessageB2Fragment's injected fields. The presenter goes through the base fragment's
 * injector and the adapter is assigned directly, each taken from its Provider once per
 * injectMembers call.
 */
package com.nordelia.e3e3.module.b2.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.b2.presenter.LastMessageB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastMessageB2Fragment_MembersInjector implements MembersInjector<LastMessageB2Fragment> {
  private final Provider<LastMessageB2Presenter> mPresenterProvider;

  private final Provider<LastMessageB2Adapter> mAdapterProvider;

  public LastMessageB2Fragment_MembersInjector(
      Provider<LastMessageB2Presenter> mPresenterProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LastMessageB2Fragment> create(
      Provider<LastMessageB2Presenter> mPresenterProvider,
      Provider<LastMessageB2Adapter> mAdapterProvider) {
    return new LastMessageB2Fragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LastMessageB2Fragment instance) {
    // mPresenter is declared in the base fragment rather than here, so the base class's injector
    // sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // injectMAdapter writes the field directly, so mAdapter in the fragment must stay non-private
    // and in this package or this assignment stops compiling.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(LastMessageB2Fragment instance,
      LastMessageB2Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
