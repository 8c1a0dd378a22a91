/*
 * Builds MessageListB2Model instances for Dagger. The constructor receives the repository manager,
 * and then the Gson and Application fields are set through the static setters of
 * MessageListB2Model_MembersInjector. The providers are kept as fields and read on every get(), so
 * each call produces a new, fully injected model. create() only wraps the providers, and
 * newMessageListB2Model() builds a model without field injection.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListB2Model_Factory implements Factory<MessageListB2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListB2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageListB2Model get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MessageListB2Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come before the two field writes, because the setters need an existing
    // instance.
    MessageListB2Model instance = new MessageListB2Model(repositoryManagerProvider.get());
    MessageListB2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageListB2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageListB2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageListB2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so mGson and mApplication remain null until the injector's
   * setters are applied.
   */
  public static MessageListB2Model newMessageListB2Model(IRepositoryManager repositoryManager) {
    return new MessageListB2Model(repositoryManager);
  }
}
