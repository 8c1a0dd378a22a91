/*
 * Dagger factory for MessageListB1Model. Both get() and the static provideInstance construct the
 * model with a repository manager from its provider. Gson and Application are then assigned
 * through MessageListB1Model_MembersInjector. The three providers stay fixed for the factory's
 * lifetime but are queried on every get(), which always creates a new model.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListB1Model_Factory implements Factory<MessageListB1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListB1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageListB1Model get() {
    // Delegates to the static builder so that all construction logic lives in one place.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MessageListB1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MessageListB1Model instance =
        new MessageListB1Model(repositoryManagerProvider.get());
    // Injection runs only after construction because it writes fields on the finished object. Gson
    // is set first, then Application.
    MessageListB1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageListB1Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No provider is called until get() runs.
   */
  public static MessageListB1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageListB1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: neither mGson nor mApplication is set, so both remain null unless a
   * members injector runs afterwards.
   */
  public static MessageListB1Model newMessageListB1Model(IRepositoryManager repositoryManager) {
    return new MessageListB1Model(repositoryManager);
  }
}
