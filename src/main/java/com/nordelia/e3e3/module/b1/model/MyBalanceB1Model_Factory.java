/*
 * Dagger factory for MyBalanceB1Model. get() delegates to provideInstance, which constructs the
 * model with a repository manager from its provider. It then sets Gson and Application via
 * MyBalanceB1Model_MembersInjector. The providers are stored for the factory's lifetime and read
 * again on each get(), so every call returns a new model.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBalanceB1Model_Factory implements Factory<MyBalanceB1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBalanceB1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyBalanceB1Model get() {
    // Uses the static builder, so construction and injection are defined once for both call
    // styles.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyBalanceB1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyBalanceB1Model instance =
        new MyBalanceB1Model(repositoryManagerProvider.get());
    // Runs after the constructor because it writes fields on the new instance. Until then, mGson
    // and mApplication are null.
    MyBalanceB1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyBalanceB1Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers. None of them is called here, only later inside get().
   */
  public static MyBalanceB1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyBalanceB1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with just the repository manager. mGson and mApplication stay null because no
   * injector runs.
   */
  public static MyBalanceB1Model newMyBalanceB1Model(IRepositoryManager repositoryManager) {
    return new MyBalanceB1Model(repositoryManager);
  }
}
