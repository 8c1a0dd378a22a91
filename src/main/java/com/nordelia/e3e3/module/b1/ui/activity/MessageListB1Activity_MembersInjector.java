/*
 * Fills MessageListB1Activity's injected fields. injectMembers takes a value from each Provider,
 * then stores the presenter through BaseActivity_MembersInjector and the adapter through
 * injectMAdapter. create only wraps the two providers, so nothing is fetched until injectMembers
 * runs.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.b1.presenter.MessageListB1Presenter;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListB1Activity_MembersInjector
    implements MembersInjector<MessageListB1Activity> {
  private final Provider<MessageListB1Presenter> mPresenterProvider;

  private final Provider<MessageListB1Adapter> mAdapterProvider;

  public MessageListB1Activity_MembersInjector(
      Provider<MessageListB1Presenter> mPresenterProvider,
      Provider<MessageListB1Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MessageListB1Activity> create(
      Provider<MessageListB1Presenter> mPresenterProvider,
      Provider<MessageListB1Adapter> mAdapterProvider) {
    return new MessageListB1Activity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MessageListB1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes mAdapter directly from this class, so that field must not be private.
   */
  public static void injectMAdapter(
      MessageListB1Activity instance, MessageListB1Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
