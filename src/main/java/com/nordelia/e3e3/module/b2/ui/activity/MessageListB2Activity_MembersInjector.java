/*
 * Dagger members injector that fills the activity's two injected fields from providers. The
 * presenter goes through the base activity's injector and the adapter is written directly. Each
 * injectMembers call takes a fresh get() from every provider, so the providers' scoping decides
 * whether instances are shared.
 */
package com.nordelia.e3e3.module.b2.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.nordelia.e3e3.module.b2.presenter.MessageListB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListB2Activity_MembersInjector implements MembersInjector<MessageListB2Activity> {
    private final Provider<MessageListB2Presenter> mPresenterProvider;
    private final Provider<MessageListB2Adapter> mAdapterProvider;

    public MessageListB2Activity_MembersInjector(Provider<MessageListB2Presenter> mPresenterProvider, Provider<MessageListB2Adapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<MessageListB2Activity> create(Provider<MessageListB2Presenter> mPresenterProvider, Provider<MessageListB2Adapter> mAdapterProvider) {
        return new MessageListB2Activity_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(MessageListB2Activity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Writes the field directly, so mAdapter in the activity must stay non-private.
     */
    public static void injectMAdapter(MessageListB2Activity instance, MessageListB2Adapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
