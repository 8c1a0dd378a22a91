/*
 * Sets the presenter of MyB1Fragment through the base fragment's injector. The presenter is the
 * only injected member, and each injectMembers call asks the provider for it again.
 */
package com.nordelia.e3e3.module.b1.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.nordelia.e3e3.module.b1.presenter.MyB1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyB1Fragment_MembersInjector implements MembersInjector<MyB1Fragment> {
  private final Provider<MyB1Presenter> mPresenterProvider;

  public MyB1Fragment_MembersInjector(Provider<MyB1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyB1Fragment> create(Provider<MyB1Presenter> mPresenterProvider) {
    return new MyB1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyB1Fragment instance) {
    // Uses the shared helper so that the presenter lands in mPresenter, which the base fragment
    // declares.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
