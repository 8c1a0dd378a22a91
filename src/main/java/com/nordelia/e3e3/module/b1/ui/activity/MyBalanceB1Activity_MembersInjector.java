/*
 * Injects MyBalanceB1Activity's one dependency: injectMembers takes a presenter from the Provider
 * and stores it through BaseActivity_MembersInjector.injectMPresenter. create only wraps the
 * provider, so no presenter is fetched until injectMembers runs.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.b1.presenter.MyBalanceB1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalanceB1Activity_MembersInjector
    implements MembersInjector<MyBalanceB1Activity> {
  private final Provider<MyBalanceB1Presenter> mPresenterProvider;

  public MyBalanceB1Activity_MembersInjector(Provider<MyBalanceB1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBalanceB1Activity> create(
      Provider<MyBalanceB1Presenter> mPresenterProvider) {
    return new MyBalanceB1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBalanceB1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
