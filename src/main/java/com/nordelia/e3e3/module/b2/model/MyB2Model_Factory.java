/*
 * Builds MyB2Model instances for Dagger. The constructor receives the repository manager, and then
 * the Gson and Application fields are set through the static setters of MyB2Model_MembersInjector.
 * The stored providers are read on every get(), so each call returns a new, fully injected model.
 * create() only wraps the providers, and newMyB2Model() builds a model without field injection.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyB2Model_Factory implements Factory<MyB2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyB2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyB2Model get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyB2Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must be constructed before the setters can write its fields, so the order here is
    // fixed.
    MyB2Model instance = new MyB2Model(repositoryManagerProvider.get());
    MyB2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyB2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyB2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyB2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so mGson and mApplication stay null until they are injected
   * separately.
   */
  public static MyB2Model newMyB2Model(IRepositoryManager repositoryManager) {
    return new MyB2Model(repositoryManager);
  }
}
