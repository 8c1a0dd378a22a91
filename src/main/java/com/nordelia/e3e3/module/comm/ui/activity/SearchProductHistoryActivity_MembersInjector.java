/*
 * Fills the mPresenter field of a SearchProductHistoryActivity with a presenter taken from the
 * held provider; create is a static factory around the same constructor.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.presenter.SearchProductHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductHistoryActivity_MembersInjector implements MembersInjector<SearchProductHistoryActivity> {
  private final Provider<SearchProductHistoryPresenter> mPresenterProvider;

  public SearchProductHistoryActivity_MembersInjector(
      Provider<SearchProductHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchProductHistoryActivity> create(
      Provider<SearchProductHistoryPresenter> mPresenterProvider) {
    return new SearchProductHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchProductHistoryActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
