/*
 * Builds LastMessageB2Model instances for Dagger. The constructor receives the repository manager,
 * and then the Gson and Application fields are set through the static setters of
 * LastMessageB2Model_MembersInjector. The three providers are stored once and read on every get(),
 * so each call yields a new, fully injected model. create() only wraps the providers, and
 * newLastMessageB2Model() builds a model without field injection.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMessageB2Model_Factory implements Factory<LastMessageB2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LastMessageB2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LastMessageB2Model get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LastMessageB2Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be written, so construction comes first and
    // the two field writes follow in a fixed order.
    LastMessageB2Model instance = new LastMessageB2Model(repositoryManagerProvider.get());
    LastMessageB2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LastMessageB2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LastMessageB2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LastMessageB2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so mGson and mApplication stay null until injectMembers or
   * the static setters run.
   */
  public static LastMessageB2Model newLastMessageB2Model(IRepositoryManager repositoryManager) {
    return new LastMessageB2Model(repositoryManager);
  }
}
