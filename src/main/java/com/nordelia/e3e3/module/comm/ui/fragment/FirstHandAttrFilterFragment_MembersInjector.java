/*
 * Fills a FirstHandAttrFilterFragment's injected members for Dagger. On each injectMembers call it
 * asks one Provider for the presenter, which is set through the base fragment's injector, and
 * another for the ProductAttrAdapter, which is written straight into the fragment's field.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.FirstHandAttrFilterPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstHandAttrFilterFragment_MembersInjector implements MembersInjector<FirstHandAttrFilterFragment> {
  private final Provider<FirstHandAttrFilterPresenter> mPresenterProvider;

  private final Provider<ProductAttrAdapter> mAdapterProvider;

  public FirstHandAttrFilterFragment_MembersInjector(
      Provider<FirstHandAttrFilterPresenter> mPresenterProvider, 
      Provider<ProductAttrAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FirstHandAttrFilterFragment> create(
      Provider<FirstHandAttrFilterPresenter> mPresenterProvider, 
      Provider<ProductAttrAdapter> mAdapterProvider) {
    return new FirstHandAttrFilterFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FirstHandAttrFilterFragment instance) {
    // The presenter goes in first through the base class's injector, and the adapter follows.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This writes the fragment's mAdapter field directly. That works only while the field stays
   * non-private and this class stays in the fragment's package.
   */
  public static void injectMAdapter(FirstHandAttrFilterFragment instance, ProductAttrAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
