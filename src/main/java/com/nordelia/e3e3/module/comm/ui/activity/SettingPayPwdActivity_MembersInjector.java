/*
 * Dagger members injector for SettingPayPwdActivity: it keeps a presenter provider and, on each
 * injectMembers call, takes a presenter from it and assigns it through the base activity's
 * injector.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SettingPayPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPayPwdActivity_MembersInjector
    implements MembersInjector<SettingPayPwdActivity> {
  private final Provider<SettingPayPwdPresenter> mPresenterProvider;

  public SettingPayPwdActivity_MembersInjector(
      Provider<SettingPayPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPayPwdActivity> create(
      Provider<SettingPayPwdPresenter> mPresenterProvider) {
    return new SettingPayPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPayPwdActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
