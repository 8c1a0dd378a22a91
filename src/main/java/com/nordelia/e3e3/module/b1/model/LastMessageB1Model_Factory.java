/*
 * Dagger factory that builds LastMessageB1Model instances. get() delegates to provideInstance,
 * which constructs the model with a repository manager from its provider. It then fills the Gson
 * and Application fields through LastMessageB1Model_MembersInjector. The three providers are kept
 * for the factory's lifetime and are read again on every get(), so each get() call builds a
 * separate model.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMessageB1Model_Factory implements Factory<LastMessageB1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LastMessageB1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LastMessageB1Model get() {
    // Passes the stored providers so that the same static path serves both this instance method
    // and direct static callers.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LastMessageB1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LastMessageB1Model instance =
        new LastMessageB1Model(repositoryManagerProvider.get());
    // Fields are injected only after the constructor returns, because they belong to the new
    // instance. Until these two lines run, mGson and mApplication are null.
    LastMessageB1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LastMessageB1Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers. None of them is called until get()
   * runs.
   */
  public static LastMessageB1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LastMessageB1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor argument alone. Unlike provideInstance, it sets neither
   * mGson nor mApplication, so both fields stay null.
   */
  public static LastMessageB1Model newLastMessageB1Model(IRepositoryManager repositoryManager) {
    return new LastMessageB1Model(repositoryManager);
  }
}
