/*
 * Dagger factory for MyB1Model. get() passes the stored providers to provideInstance, which
 * constructs the model with a repository manager. It then sets Gson and Application through
 * MyB1Model_MembersInjector. The providers are consulted anew on every get(), and each call
 * returns a freshly constructed model.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyB1Model_Factory implements Factory<MyB1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyB1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyB1Model get() {
    // Routes through the static builder, so the instance method and any static caller share one
    // construction path.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyB1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyB1Model instance = new MyB1Model(repositoryManagerProvider.get());
    // Field injection can only follow construction. Before these lines run, the model's mGson and
    // mApplication are null.
    MyB1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyB1Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers without calling them. Values are fetched only when get() runs.
   */
  public static MyB1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyB1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor only. The returned model has null mGson and mApplication.
   */
  public static MyB1Model newMyB1Model(IRepositoryManager repositoryManager) {
    return new MyB1Model(repositoryManager);
  }
}
