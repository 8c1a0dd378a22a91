/*
 * Creates SearchProductHistoryModel objects on demand for Dagger. get() passes the stored
 * providers to provideInstance, which builds the model with a repository manager and then injects
 * Gson and Application through the matching members injector. Because the factory keeps no
 * instance, each get() builds and returns a separate model.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductHistoryModel_Factory implements Factory<SearchProductHistoryModel> {
  /**
   * The dependencies are held as providers rather than values, so each build asks for fresh
   * values.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchProductHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchProductHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before the two field setters, so mGson and mApplication are null inside
   * the constructor. Gson is injected before Application.
   */
  public static SearchProductHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchProductHistoryModel instance =
        new SearchProductHistoryModel(repositoryManagerProvider.get());
    SearchProductHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchProductHistoryModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchProductHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchProductHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * set elsewhere.
   */
  public static SearchProductHistoryModel newSearchProductHistoryModel(
      IRepositoryManager repositoryManager) {
    return new SearchProductHistoryModel(repositoryManager);
  }
}
