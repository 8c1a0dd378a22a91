/*
 * Produces SearchProductResultModel instances for Dagger. get() forwards its three stored
 * providers to provideInstance, which constructs the model with the repository manager and then
 * sets Gson and Application through SearchProductResultModel_MembersInjector. No instance is
 * cached here, so each get() creates a new model.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductResultModel_Factory implements Factory<SearchProductResultModel> {
  /**
   * Kept as providers, so a value is requested only when a model is actually built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchProductResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchProductResultModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection follows construction, so the constructor cannot see mGson or mApplication.
   * Gson is assigned first, then Application.
   */
  public static SearchProductResultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchProductResultModel instance = new SearchProductResultModel(repositoryManagerProvider.get());
    SearchProductResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchProductResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchProductResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchProductResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a bare model with no field injection; mGson and mApplication remain null.
   */
  public static SearchProductResultModel newSearchProductResultModel(
      IRepositoryManager repositoryManager) {
    return new SearchProductResultModel(repositoryManager);
  }
}
